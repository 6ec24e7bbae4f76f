package app.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Helpers for the stream, regex and number-pick code of AppHelper. */
public final class ChoiceUtil {

    /** Hands an error that no observer can take to the global error handler. */
    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** The next match of the matcher's pattern in text from index from, or null when there is none. */
    public static MatchResult findMatch(Matcher matcher, int from, CharSequence text) {
        if (!matcher.find(from)) {
            return null;
        }
        return new Regex(matcher.pattern()).find(text, from);
    }

    /** Copies the numbers into a new list of Integer. */
    public static List<Integer> toBoxedInts(Collection<? extends Number> numbers) {
        ArrayList<Integer> list = new ArrayList<>(numbers.size());
        for (Number number : numbers) {
            list.add(number.intValue());
        }
        return list;
    }
}
