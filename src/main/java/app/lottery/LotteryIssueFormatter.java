/*
 * Formats and parses lottery issue and number strings. Type ids in singleDigitTypes are treated as
 * one digit per number, and every other type uses two digits. formatIssue pads issue numbers,
 * formatDigits regroups a digit string into space-separated numbers, and parseIssueNumbers reads
 * whitespace-separated non-negative integers.
 */
package app.lottery;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LotteryIssueFormatter {
    public static final Set singleDigitTypes = ArraysKt.toSet(new String[]{"pl3", "pl5", "fc3d", "df6j1", "hlj6j1", "hljp62", "hn4j1", "hbpl5", "hbpl7", "js7ws", "shttcx4", "gdhc1"});

    public static String formatIssue(int issue, String typeId) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        // Other types pad to at least two characters: 7 becomes 07, 123 stays 123, and -5 stays -5
        // because it is already two characters long.
        return singleDigitTypes.contains(typeId) ? String.valueOf(issue) : StringsKt.padStart(String.valueOf(issue), 2, '0');
    }

    public static String formatDigits(String digits, String typeId) {
        try {
            StringBuilder sb = new StringBuilder();
            int length = digits.length();
            // Every non-digit is dropped first, so 01,23,4 becomes 01234.
            for (int i = 0; i < length; i++) {
                char charAt = digits.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            String sb2 = sb.toString();
            if (sb2.length() == 0) {
                return "";
            }
            // Chunks are one digit for listed types and two otherwise, and the last chunk may be
            // shorter. So 01234 becomes 01 23 4, and for pl3 the string 123 becomes 1 2 3.
            int size = singleDigitTypes.contains(typeId) ? 1 : 2;
            ArrayList arrayList = new ArrayList();
            int length2 = sb2.length();
            int i2 = 0;
            while (i2 < length2) {
                int i3 = i2 + size;
                if (i3 > sb2.length()) {
                    i3 = sb2.length();
                }
                String substring = sb2.substring(i2, i3);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                arrayList.add(substring);
                i2 = i3;
            }
            // A limit of -1 means no truncation, so the ellipsis is never added.
            return CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
        } catch (Throwable th) {
            throw th;
        }
    }

    public static ArrayList<Integer> parseIssueNumbers(String str) {
        Integer num;
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        // Trimming first stops leading or trailing spaces from producing empty tokens; an
        // all-blank input yields a single empty token and an empty result.
        String obj = StringsKt.trim(str).toString();
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = compile.matcher(obj);
        Iterable tokens;
        if (!matcher.find()) {
            tokens = Collections.singletonList(obj.toString());
        } else {
            // Split on runs of whitespace
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(obj.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(obj.subSequence(start, obj.length()).toString());
            tokens = parts;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = tokens.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            // Blank tokens, and tokens that toIntOrNull cannot read (including values outside the
            // int range), are skipped.
            if (StringsKt.isBlank(str2)) {
                num = null;
            } else {
                num = StringsKt.toIntOrNull(str2);
            }
            if (num != null) {
                arrayList.add(num);
            }
        }
        // Negatives are dropped last, so the input 12 x -3 07 yields 12 and 7.
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((Number) next).intValue() >= 0) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }
}
