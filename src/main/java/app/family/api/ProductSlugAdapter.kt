/*
 * Writes the GetProductFirmwareBySlugQuery variables as one string field, slug, into a variables
 * object the caller has already begun; it writes no object markers itself.
 */
package app.family.api

import app.graphql.operations.GetProductFirmwareBySlugQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object ProductSlugAdapter {
    fun write(
        writer: JsonWriter,
        value: GetProductFirmwareBySlugQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
