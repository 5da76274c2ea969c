package analytics.transport;

import Wf.CollectionsKt;
import Wf.MapsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public abstract class EmptyJsons {
    private static final JsonObject EMPTY_OBJECT = new JsonObject(MapsKt.g());
    private static final JsonArray EMPTY_ARRAY = new JsonArray(CollectionsKt.n());

    /**
     * Returns the same instance on every call, so no new map is allocated per call.
     */
    public static JsonObject getEmptyObject() {
        return EMPTY_OBJECT;
    }
}
