/*
 * Helpers that derive a line limit from packed constraints, soft wrap and an overflow mode, and
 * pack that limit into new constraints. isSpecialOverflow marks three t_2.a modes that change the
 * outcome.
 */
package ui.text.support;

import P1.t_2;

import Q1.b_2;

import qg.l_2;

import u0.O_2;

public abstract class TextLayoutUtils {

    public static final int computeMaxLines(long constraints, boolean softWrap, int overflow, float density) {
        int limitedMaxLines;
        long remaining;

        // Because && binds before ||, the limit is Integer.MAX_VALUE when soft wrap is off and
        // overflow is ordinary, or whenever b_2.h(constraints) is false.
        limitedMaxLines = (!softWrap && !isSpecialOverflow(overflow) || !b_2.h(constraints))
                ? Integer.MAX_VALUE
                : b_2.l(constraints);
        remaining = b_2.n(constraints);

        // When b_2.n(constraints) equals the limit, the limit is returned unchanged; otherwise
        // l_2.o receives the density value, b_2.n and the limit.
        return (remaining != limitedMaxLines)
                ? l_2.o(O_2.a(density), b_2.n(constraints), limitedMaxLines)
                : limitedMaxLines;
    }

    public static final int coerceLines(boolean softWrap, int overflow, int maxLines) {
        int limit;

        if (softWrap || !isSpecialOverflow(overflow)) {
            // Soft wrap off combined with a special overflow gives exactly 1.
            limit = l_2.f(maxLines, 1);
        } else {
            limit = 1;
        }
        return limit;
    }

    public static final long packConstraints(long constraints, boolean softWrap, int overflow, float density) {
        int minWidth;
        int maxLines;
        int maxHeight;

        minWidth = 0;
        maxLines = computeMaxLines(constraints, softWrap, overflow, density);
        maxHeight = 0;
        int maxWidth = b_2.k(constraints);

        // The computed limit goes in the second slot between two zeros, with b_2.k(constraints)
        // last.
        return b_2.b.b(minWidth, maxLines, maxHeight, maxWidth);
    }

    public static final boolean isSpecialOverflow(int overflow) {
        return t_2.g(overflow, t_2.a.b())
                || t_2.g(overflow, t_2.a.d())
                || t_2.g(overflow, t_2.a.c());
    }
}
