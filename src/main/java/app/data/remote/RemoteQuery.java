/*
 * Declares a query that returns a Flow of lists for a given CacheStrategy, plus a static helper
 * that fills in the strategy when the caller leaves it out.
 */
package app.data.remote;

import java.util.List;
import kotlinx.coroutines.flow.Flow;
import app.sensor.state.CacheStrategy;

public interface RemoteQuery {
    Flow<List<?>> query(CacheStrategy cacheStrategy);
    abstract class QueryDefaults{
        // Default-argument bridge: bit 0 of the mask selects the default cache strategy.
        public static Flow queryWithDefaults(final RemoteQuery query, CacheStrategy section, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            } else {
                // Mask 1 or 3 swaps in create(false, false); mask 0 or 2 forwards the caller's
                // section unchanged, even when it is null.
                if ((mask & 1) != 0) {
                    section = CacheStrategy.Companion.create(false, false);
                }

                return query.query(section);
            }
        }
    }
}
