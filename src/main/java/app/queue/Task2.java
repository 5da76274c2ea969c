/*
 * Narrows Callable so that call declares no checked exception, and callers need not catch
 * Exception.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface Task2 extends Callable {
    @Override // java.util.concurrent.Callable
    Object call();
}
