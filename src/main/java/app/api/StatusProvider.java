/*
 * Declares a call that takes a CacheStrategy and returns a Kotlin Flow, with a static helper that
 * fills in a default strategy.
 */
package app.api;

import app.sensor.state.CacheStrategy;

public interface StatusProvider {
    kotlinx.coroutines.flow.Flow invoke(CacheStrategy cacheStrategy);

    // Kotlin default-argument bridge for invoke
    abstract class DefaultImpls {
        public static kotlinx.coroutines.flow.Flow invoke$default(StatusProvider statusProvider, CacheStrategy cacheStrategy, int defaults, Object superCall) {
            // superCall must be null; any other value throws before a default is applied.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Bit 1 of defaults marks cacheStrategy as omitted, and it is then replaced by
            // CacheStrategy.Companion.create(false, false).
            if ((defaults & 1) != 0) {
                cacheStrategy = CacheStrategy.Companion.create(false, false);
            }
            return statusProvider.invoke(cacheStrategy);
        }
    }
}
