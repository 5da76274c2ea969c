/*
 * Calls text.n over the whole span, from 0 to length().
 */
package ui.text.support;

import E1.d_2;

public abstract class AnnotatedRangeUtils {

    public static final boolean isRangeValid(d_2 text) {
        return text.n(0, text.length());
    }
}
