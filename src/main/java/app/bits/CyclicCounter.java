/*
 * Cycles through modulus consecutive values starting at base, giving one value per next() call.
 */
package app.bits;

public final class CyclicCounter {
    private final int base;
    private int current;
    private final int modulus;

    public final int next() {
        int wrapped = (this.current + 1) % this.modulus;
        this.current = wrapped;
        return this.base + wrapped;
    }

    public CyclicCounter(int base, int modulus) {
        this.base = base;
        this.modulus = modulus;
        // Starting at -1 makes the first next() return base; for example, base 10 and modulus 3
        // yield 10, 11, 12, then 10 again. A modulus of 0 makes next() throw ArithmeticException.
        this.current = -1;
    }
}
