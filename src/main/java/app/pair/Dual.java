/*
 * An immutable pair in which either slot may hold the marker c_2.a, meaning unset. hasFirst and
 * hasSecond compare against that marker by identity, and withFirst and withSecond return new pairs
 * rather than changing this one.
 */
package app.pair;

import Dg.c_2;

public final class Dual {
    private final Object first;
    private final Object second;

    public Dual(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * new Dual() leaves both slots unset. new Dual(x) sets only the first.
     */
    public Dual() {
        this(c_2.a, c_2.a);
    }

    public Dual(Object first) {
        this(first, c_2.a);
    }

    public final boolean hasFirst() {
        return this.first != c_2.a;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Dual withFirst(Object value) {
        return new Dual(value, this.second);
    }

    public final boolean hasSecond() {
        return this.second != c_2.a;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Dual withSecond(Object value) {
        return new Dual(this.first, value);
    }
}
