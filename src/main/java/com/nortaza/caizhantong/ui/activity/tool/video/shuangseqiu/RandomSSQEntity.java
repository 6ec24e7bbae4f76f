/*
 * Immutable value holding six red-ball numbers and one blue-ball number, stored as given by the
 * constructor with no range, order or duplicate check, and read back through getters.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu;

public final class RandomSSQEntity {
    private final int redBall1;
    private final int redBall2;
    private final int redBall3;
    private final int redBall4;
    private final int redBall5;
    private final int redBall6;
    private final int blueBall;

    public RandomSSQEntity(int r1, int r2, int r3, int r4, int r5, int r6, int b) {
        this.redBall1 = r1;
        this.redBall2 = r2;
        this.redBall3 = r3;
        this.redBall4 = r4;
        this.redBall5 = r5;
        this.redBall6 = r6;
        this.blueBall = b;
    }

    public final int getB1() {
        return this.redBall1;
    }

    public final int getB2() {
        return this.redBall2;
    }

    public final int getB3() {
        return this.redBall3;
    }

    public final int getB4() {
        return this.redBall4;
    }

    public final int getB5() {
        return this.redBall5;
    }

    public final int getB6() {
        return this.redBall6;
    }

    /**
     * Despite the R prefix, this returns the blue ball, while getB1 to getB6 return the six red
     * balls in constructor order.
     */
    public final int getR1() {
        return this.blueBall;
    }
}
