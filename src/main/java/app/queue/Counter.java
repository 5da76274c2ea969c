/*
 * Adds to Buffer a count method that maps an int to an int.
 */
package app.queue;

public interface Counter extends Buffer {
    int count(int value);
}
