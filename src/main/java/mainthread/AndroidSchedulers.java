/*
 * Supplies an RxJava scheduler that runs work on the Android main thread through a handler on the
 * main looper. The holder class defers creating that scheduler until the plugin initializer calls
 * the callable, and each mainThread call lets RxAndroidPlugins substitute it.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class AndroidSchedulers {

    private static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return MainThreadHolder.MAIN;
        }
    });

    /**
     * A {@link Scheduler} which executes actions on the Android UI thread.
     */
    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    private abstract static class MainThreadHolder {
        /**
         * Passing false means posted messages are not flagged asynchronous.
         */
        static final Scheduler MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
