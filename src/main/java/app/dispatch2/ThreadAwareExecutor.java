/*
 * An Executor with one extra boolean query, isMainThread, for callers to branch on.
 */
package app.dispatch2;

import java.util.concurrent.Executor;

public interface ThreadAwareExecutor extends Executor {

    boolean isMainThread();
}
