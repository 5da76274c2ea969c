/*
 * Declares a minimal queue: offer reports success as a boolean, and poll, isEmpty and clear
 * complete it.
 */
package app.queue;

public interface Buffer {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();
}
