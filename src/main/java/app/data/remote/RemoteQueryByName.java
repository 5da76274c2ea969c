/*
 * Declares an entity-keyed query that returns a Flow for a given CacheStrategy, plus a static
 * helper that supplies the strategy when the caller omits it.
 */
package app.data.remote;

import kotlinx.coroutines.flow.Flow;
import app.sensor.state.CacheStrategy;

public interface RemoteQueryByName {

    Flow queryByName(String entity, CacheStrategy  cacheStrategy);
    abstract class QueryByNameDefaults {
        // Default-argument bridge: bit 1 of the mask selects the default cache strategy.
        public static Flow queryByNameWithDefaults( final RemoteQueryByName query, final String entity,CacheStrategy type ,int category, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke--77SUbg");
            }
            // Here the category argument is the mask, and bit 1 stands for the strategy. Category
            // 2 or 3 substitutes create(false, false), while category 0 or 1 keeps the caller's
            // type. The entity is always forwarded as given.
            if ((category & 2) != 0) {
                type  = CacheStrategy.Companion.create(false, false);
            }

            return query.queryByName(entity, type);
        }
    }
}
