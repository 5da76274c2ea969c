package app.family.api

import app.graphql.operations.GetProductFirmwareBySlugQuery
import r4.CustomScalarAdapters
import r4.StringAdapter
import db.statement.JsonWriter

object ProductSlugAdapter {
    /**
     * Writes the query's single variable, slug, as a string under the key "slug".
     */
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
