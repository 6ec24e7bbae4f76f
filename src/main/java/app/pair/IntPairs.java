package app.pair;

/** Builds an IntPairState from its two arrays, in the order given. */
public final class IntPairs {

    public static IntPairState fromArrays(int[] first, int[] second) {
        return new IntPairState(new int[][]{first, second});
    }
}
