/*
 * Declares a single accessor, messages, which returns an m_2.
 */
package app.queue;

import tf.m_2;

public interface MessageSource {
    m_2 messages();
}
