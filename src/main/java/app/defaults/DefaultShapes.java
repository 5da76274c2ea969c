/*
 * Builds one AppShapes from an a1_2 object and eighteen t0.h_2 results. Most of them wrap Q1.h_2.i
 * of an integer, but the second argument uses t0.h_2.e() and the thirteenth uses t0.h_2.a(50).
 * Arguments bind by position, so reordering them changes which slot receives which value.
 */
package app.defaults;

import H0.a1_2;

public abstract class DefaultShapes {
    public static final AppShapes create() {
        return new AppShapes(
                new a1_2(null, null, null, null, null, 31, null),
                t0.h_2.e(),
                t0.h_2.c(Q1.h_2.i(16)),
                t0.h_2.c(Q1.h_2.i(8)),
                t0.h_2.c(Q1.h_2.i(16)),
                t0.h_2.c(Q1.h_2.i(32)),
                t0.h_2.c(Q1.h_2.i(16)),
                t0.h_2.c(Q1.h_2.i(24)),
                t0.h_2.c(Q1.h_2.i(16)),
                t0.h_2.c(Q1.h_2.i(16)),
                t0.h_2.c(Q1.h_2.i(16)),
                t0.h_2.c(Q1.h_2.i(24)),
                t0.h_2.a(50),
                t0.h_2.c(Q1.h_2.i(24)),
                t0.h_2.c(Q1.h_2.i(24)),
                t0.h_2.c(Q1.h_2.i(16)),
                t0.h_2.c(Q1.h_2.i(40)),
                t0.h_2.c(Q1.h_2.i(60)),
                t0.h_2.c(Q1.h_2.i(24))
        );
    }
}
