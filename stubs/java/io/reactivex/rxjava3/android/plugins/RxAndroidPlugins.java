// Stands in for RxAndroid's RxAndroidPlugins (io.reactivex.rxjava3:rxandroid is not served here):
// only the two hooks that mainthread.AndroidSchedulers calls.
package io.reactivex.rxjava3.android.plugins;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class RxAndroidPlugins {
    private RxAndroidPlugins() {
    }

    public static Scheduler initMainThreadScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) throw new NullPointerException("scheduler == null");
        try {
            Scheduler result = scheduler.call();
            if (result == null) throw new NullPointerException("Scheduler Callable returned null");
            return result;
        } catch (Throwable t) {
            throw Exceptions.propagate(t);
        }
    }

    public static Scheduler onMainThreadScheduler(Scheduler scheduler) {
        if (scheduler == null) throw new NullPointerException("scheduler == null");
        return scheduler;
    }
}
