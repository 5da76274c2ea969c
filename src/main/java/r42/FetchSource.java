package r42;

import Hg.g_2;
import app.sensor.state.CacheStrategy;

public interface FetchSource {
   g_2 invoke(CacheStrategy cacheStrategy);

   public abstract static class Defaults {
      /**
       * A non-null handler always throws, so only null is accepted.
       */
      public static g_2 invoke$default(FetchSource useCase, CacheStrategy cacheStrategy, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
         } else {
            // Bit 0 of the mask means the argument was left out and takes its default.
            if ((mask & 1) != 0) {
               // Mask 3 sets bits 0 and 1, so create's own defaults replace both false values.
               cacheStrategy = CacheStrategy.Companion.create$default(CacheStrategy.Companion, false, false, 3, null);
            }

            return useCase.invoke(cacheStrategy);
         }
      }
   }
}
