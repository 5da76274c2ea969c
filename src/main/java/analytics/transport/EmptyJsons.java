/*
 * Holds one shared empty JSON object and one empty JSON array, each built once when the class
 * loads.
 */
package analytics.transport;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public abstract class EmptyJsons {
    private static final JsonObject EMPTY_OBJECT = new JsonObject(MapsKt.emptyMap());
    private static final JsonArray EMPTY_ARRAY = new JsonArray(CollectionsKt.emptyList());

    /**
     * Returns the same instance on every call.
     */
    public static JsonObject getEmptyObject() {
        return EMPTY_OBJECT;
    }
}
