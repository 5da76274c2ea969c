/*
 * Runs RxJava work on an Android Handler. Each task is wrapped in a DelayedRunnable and posted as
 * a delayed Message, flagged asynchronous when async is set. scheduleDirect posts without a token,
 * while each HandlerWorker tags its messages with itself so a single dispose removes all of its
 * pending tasks. Exceptions thrown by a task go to RxJavaPlugins.onError instead of propagating on
 * the handler thread.
 */
package mainthread;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each worker has its own disposal flag but shares this scheduler's handler and async
        // setting.
        return new HandlerWorker(handler, async);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // A registered hook may wrap the task here. The wrapped runnable is the one posted, run
        // and disposed.
        run = RxJavaPlugins.onSchedule(run);

        DelayedRunnable delayedRunnable = new DelayedRunnable(handler, run);
        Message message = Message.obtain(handler, delayedRunnable);

        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is converted to whole milliseconds, so sub-millisecond delays truncate, e.g.
        // 500 microseconds becomes 0.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return delayedRunnable;
    }

    private static final class DelayedRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;

        private volatile boolean disposed;

        DelayedRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // removeCallbacks drops the runnable only while it is still queued; a run already in
            // progress continues.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                // disposed is not read here, so cancellation depends on removeCallbacks having
                // removed the queued message.
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        /**
         * volatile so a dispose() on another thread is seen by schedule().
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // After disposal nothing is posted; a disposed Disposable is returned instead.
            if (disposed) {
                return Disposable.disposed();
            }

            // The wrapped task is the one posted and returned, so disposing the result removes
            // exactly what was queued.
            run = RxJavaPlugins.onSchedule(run);

            DelayedRunnable delayedRunnable = new DelayedRunnable(handler, run);

            Message message = Message.obtain(handler, delayedRunnable);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }
            // Like scheduleDirect, the delay is truncated to whole milliseconds.
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(delayedRunnable);
                return Disposable.disposed();
            }

            return delayedRunnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            // The flag is set before removal, so a concurrent schedule that already posted sees it
            // in its re-check and removes its own message. The token removes every pending message
            // whose obj is this worker.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
