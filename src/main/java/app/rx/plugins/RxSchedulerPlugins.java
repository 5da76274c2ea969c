/*
 * Resolves scheduler objects through two optional hooks held in volatile static fields. With no
 * hook set, initScheduler calls the Callable itself and onAfterScheduler returns its argument
 * unchanged. With a hook set, the hook's result is used instead. Null arguments, and a null
 * scheduler coming out of initScheduler, raise NullPointerException.
 */
package app.rx.plugins;

import java.util.concurrent.Callable;

import tf.y_2;

import zf.g_2;

public abstract class RxSchedulerPlugins {


  private static volatile g_2 onInitHandler;
  private static volatile g_2 onAfterHandler;

  static Object applyOrThrow(g_2 handler, Object arg) {
    try {
      return handler.apply(arg);
    } catch (Throwable ex) {
      throw xf.a_2.a(ex);
    }
  }

  static y_2 callOnHandler(g_2 handler, Callable callable) {
    y_2 scheduler = (y_2)applyOrThrow(handler, callable);
    if (scheduler == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    } else {
      return scheduler;
    }
  }

  static y_2 callDirect(Callable callable) {
    try {
      y_2 scheduler = (y_2)callable.call();
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      } else {
        return scheduler;
      }
    } catch (Throwable ex) {
      throw xf.a_2.a(ex);
    }
  }

  public static y_2 initScheduler(Callable callable) {
    if (callable == null) {
      throw new NullPointerException("scheduler == null");
    } else {
      // The volatile field is read once into a local, so the null check and the call use the same
      // hook even if another thread replaces it.
      g_2 handler = onInitHandler;
      return (y_2)(handler == null ? callDirect(callable) : callOnHandler(handler, callable));
    }
  }

  public static y_2 onAfterScheduler(y_2 scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    } else {
      g_2 handler = onAfterHandler;
      return handler == null ? scheduler : (y_2)applyOrThrow(handler, scheduler);
    }
  }
}
