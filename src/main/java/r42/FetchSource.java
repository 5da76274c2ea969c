/*
 * Use case that maps a CacheStrategy to a Flow. Defaults.invoke$default fills in a strategy when
 * the caller omits one, then calls invoke.
 */
package r42;

import kotlinx.coroutines.flow.Flow;
import app.sensor.state.CacheStrategy;

public interface FetchSource {
   Flow invoke(CacheStrategy cacheStrategy);

   public abstract static class Defaults {
      public static Flow invoke$default(FetchSource useCase, CacheStrategy cacheStrategy, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
         } else {
            // Bit 0 of the mask means the argument was left out and takes its default.
            if ((mask & 1) != 0) {
               // The default comes from the companion factory create with both flags false, not
               // from a constructor, so any logic inside create also applies to it.
               cacheStrategy = CacheStrategy.Companion.create(false, false);
            }

            return useCase.invoke(cacheStrategy);
         }
      }
   }
}
