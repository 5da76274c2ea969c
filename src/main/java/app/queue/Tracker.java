/*
 * Combines Counter with wf.c_2 and declares no members of its own.
 */
package app.queue;

import wf.c_2;

public interface Tracker extends Counter, c_2 {
}
