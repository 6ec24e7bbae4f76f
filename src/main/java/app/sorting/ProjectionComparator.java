package app.sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The comparators of the draw history. Kinds 5 and 6 order by a two-argument compare function (newest draw
 * first); the others (3, 4, 7 to 10) order by the selector's key, highest first (years and draws newest first).
 */
public final class ProjectionComparator implements Comparator {
    public final int kind;
    public final Object selector;

    public ProjectionComparator(int kind, Object selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 5:
            case 6:
                return ((Number) ((Function2) this.selector).invoke(a, b)).intValue();
            default:
                Function1 key = (Function1) this.selector;
                return ComparisonsKt.compareValues((Comparable) key.invoke(b), (Comparable) key.invoke(a));
        }
    }
}
