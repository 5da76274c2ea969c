package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import tf.y_2;

public abstract class AndroidSchedulers {

    /**
     * MAIN is created only when MainThreadHolder is first touched, which happens inside call().
     */
    private static final y_2 MAIN_THREAD = uf.a_2.d(new Callable<y_2>() {
        @Override
        public y_2 call() {
            return MainThreadHolder.MAIN;
        }
    });

    /**
     * A {@link y_2} which executes actions on the Android UI thread.
     */
    public static y_2 mainThread() {
        return uf.a_2.e(MAIN_THREAD);
    }

    private abstract static class MainThreadHolder {
        /**
         * Class initialization runs once, so only one instance exists; messages are not async.
         */
        static final y_2 MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
