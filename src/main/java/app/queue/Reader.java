/*
 * Redeclares Buffer's poll and adds no new members.
 */
package app.queue;

public interface Reader extends Buffer {
    @Override
    Object poll();
}
