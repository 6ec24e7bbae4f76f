/*
 * Builds exponent and logarithm tables modulo 929 by repeated multiplication by 3, then answers
 * multiply and inverse by adding or negating logarithms modulo 928. A shared INSTANCE and
 * CallbackAdapter wrappers for 0 and 1 are created once the tables are filled.
 */
package algebra;

import adapter.CallbackAdapter;

/** 929 阶有限域 GF(929)（原根 3），用对数表加速乘法/逆元 */
public final class ResidueField929 {
    public static final ResidueField929 INSTANCE = new ResidueField929();

    public final CallbackAdapter zero;

    public final CallbackAdapter one;

    public final int[] powers;
    public final int[] logs;

    public ResidueField929() {
        this.powers = new int[929];
        this.logs = new int[929];
        int cur = 1;
        for (int i = 0; i < 929; i++) {
            this.powers[i] = cur;
            cur = (cur * 3) % 929;
        }
        // Stops at 928 because powers[928] wraps back to 1, which would overwrite logs[1] = 0.
        for (int i = 0; i < 928; i++) {
            this.logs[this.powers[i]] = i;
        }
        this.zero = new CallbackAdapter(this, new int[]{0});
        this.one = new CallbackAdapter(this, new int[]{1});
    }

    public final int add(int a, int b) {
        // Expects both inputs already in 0..928; the sum is reduced once.
        return (a + b) % 929;
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example: multiply(3, 9) adds logs 1 and 2, giving powers[3] = 27.
        return this.powers[(this.logs[a] + this.logs[b]) % 928];
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = 1 the index is 928, which is why powers holds 929 entries.
        return this.powers[928 - this.logs[a]];
    }
}
