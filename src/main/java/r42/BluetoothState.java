/*
 * Use case that returns a Flow for a given CacheStrategy. Defaults.invoke$default supplies the
 * strategy when the caller leaves it out, then delegates to invoke.
 */
package r42;

import kotlinx.coroutines.flow.Flow;
import app.sensor.state.CacheStrategy;

public interface BluetoothState {
   Flow invoke(CacheStrategy cacheStrategy);

   public abstract static class Defaults {
      public static Flow invoke$default(BluetoothState useCase, CacheStrategy cacheStrategy, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
         } else {
            // Bit 0 of the mask means the argument was left out and takes its default.
            if ((mask & 1) != 0) {
               // Mask 7 sets bits 0, 1 and 2, so all three false values are placeholders that give
               // way to the defaults of Options itself.
               cacheStrategy = new CacheStrategy.Options(false, false, false, 7, null);
            }

            return useCase.invoke(cacheStrategy);
         }
      }
   }
}
