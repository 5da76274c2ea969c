package mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class AndroidSchedulers {

    /**
     * MAIN is created when MainThreadHolder is first touched.
     */
    private static final Scheduler MAIN_THREAD = MainThreadHolder.MAIN;

    /**
     * A {@link Scheduler} which executes actions on the Android UI thread.
     */
    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    private abstract static class MainThreadHolder {
        /**
         * Class initialization runs once, so only one instance exists; messages are not async.
         */
        static final Scheduler MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
