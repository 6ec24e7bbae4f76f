package app.pair;

/** Two stored int arrays (null when nothing was stored). */
public final class IntPairState {
    public final int[][] arrays;

    public IntPairState(int[][] arrays) {
        this.arrays = arrays;
    }
}
