/*
 * Combines Counter with reactive.streams.c_2 and declares no members of its own.
 */
package app.queue;

import reactive.streams.c_2;

public interface Monitor extends Counter, c_2 {
}
