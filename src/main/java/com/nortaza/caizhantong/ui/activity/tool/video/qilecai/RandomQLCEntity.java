/*
 * Immutable holder for one generated pick of seven int values, b1 to b7, read back through
 * matching getters.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.qilecai;

public final class RandomQLCEntity {
    private final int b1;
    private final int b2;
    private final int b3;
    private final int b4;
    private final int b5;
    private final int b6;
    private final int b7;

    /**
     * The parameters map one-to-one and in order onto b1 to b7, so the position of each argument
     * fixes which getter returns it.
     */
    public RandomQLCEntity(int b1, int b2, int b3, int b4, int b5, int b6, int b7) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
    }

    public final int getB1() {
        return this.b1;
    }

    public final int getB2() {
        return this.b2;
    }

    public final int getB3() {
        return this.b3;
    }

    public final int getB4() {
        return this.b4;
    }

    public final int getB5() {
        return this.b5;
    }

    public final int getB6() {
        return this.b6;
    }

    public final int getB7() {
        return this.b7;
    }
}
