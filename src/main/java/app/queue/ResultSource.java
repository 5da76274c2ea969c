/*
 * Declares a single accessor, results, which returns an s_2.
 */
package app.queue;

import tf.s_2;

public interface ResultSource {
    s_2 results();
}
