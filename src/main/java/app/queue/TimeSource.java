/*
 * Declares a single accessor, timeSource, which returns an i_2.
 */
package app.queue;

import tf.i_2;

public interface TimeSource {
    i_2 timeSource();
}
