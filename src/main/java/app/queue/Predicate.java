/*
 * Extends tf.l_2 with matches, which tests an object and returns a boolean.
 */
package app.queue;

import tf.l_2;

public interface Predicate extends l_2 {
    boolean matches(Object obj);
}
