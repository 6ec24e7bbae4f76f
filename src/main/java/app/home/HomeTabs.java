/*
 * Holds the lists of home tab keys and reconciles a saved tab list against a list of defaults.
 * mergeTabs canonicalizes each saved key, keeps only those that are defaults, appends the missing
 * defaults and removes duplicates. It then hands the result to TabOrder.normalizeOrder for final
 * ordering.
 */
package app.home;

import app.choice.ChoiceUtil;
import app.store.TabOrder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class HomeTabs {
    public static final List emptyTabs;
    public static final List mainTabs;
    public static final List secondaryTabs;

    static {
        emptyTabs = TabOrder.primaryOrder;
        secondaryTabs = CollectionsKt.listOf(new String[]{"randomTen", "lotteryHistory", "lotteryAnalysis", "football", "guide", "dataNotice", "riskNotice"});
        mainTabs = CollectionsKt.listOf(new String[]{"primary", "todayMatches", "todayData", "moreTools"});
    }

    /**
     * Example, assuming canonicalize returns each key unchanged: defaults [a,b,c] and tabs [c,x]
     * filter to [c], then plus defaults gives [c,a,b,c], and distinct gives [c,a,b]. Only defaults
     * is null-checked.
     */
    public static List mergeTabs(List defaults, List tabs) {
        Intrinsics.checkNotNullParameter(defaults, "defaults");
        List primaryOrder = TabOrder.primaryOrder;
        ArrayList arrayList = new ArrayList();
        Iterator it = tabs.iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            String str = (String) it.next();
            // "lottery" maps to "traditionalFootball" when that tab is a default but not chosen yet
            if (Intrinsics.areEqual(str, "lottery") && defaults.contains("traditionalFootball") && !tabs.contains("traditionalFootball")) {
                // "lottery" is replaced only when traditionalFootball is a default and not already
                // saved, so the target tab is never added twice.
                z = false;
            }
            // canonicalize returns a collection, and addAll flattens it, so one saved key can
            // expand into several.
            CollectionsKt.addAll(arrayList, z ? ChoiceUtil.canonicalize(str) : ChoiceUtil.canonicalize("traditionalFootball"));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Keys that are not defaults are dropped here, so unknown or retired tabs vanish.
            if (defaults.contains((String) next)) {
                arrayList2.add(next);
            }
        }
        return TabOrder.normalizeOrder(CollectionsKt.distinct(CollectionsKt.plus(arrayList2, defaults)));
    }
}
