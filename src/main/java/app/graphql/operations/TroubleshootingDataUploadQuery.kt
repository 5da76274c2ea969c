/*
 * Defines an Apollo GraphQL query with no variables. It fetches troubleshooting upload details: a
 * database URL, a metadata URL and an expiration time. It gives a constant id, fixed document text
 * and a Query root field. TroubleshootingDataUploadAdapter turns the response into Data, and
 * instances compare equal by class because the query carries no state.
 */
package app.graphql.operations

import app.family.api.TroubleshootingDataUploadAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.time.OffsetDateTime
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class TroubleshootingDataUploadQuery : Query<TroubleshootingDataUploadQuery.Data> {
    override fun adapter(): Adapter<Data> = TroubleshootingDataUploadAdapter.obj()

    override fun id(): String = "a52ff99d766fec9ad253ace18dbcc24a5ff4d59c7f463db6a8ab055660ced77d"

    override fun name(): String = "TroubleshootingDataUpload"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun document(): String = Companion.document()

    // The query has no variables to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {}

    /**
     * With no properties, any two instances describe the same query. Equality therefore rests on
     * the class alone, and hashCode hashes the class so equal instances hash the same.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        fun document(): String =
            "query TroubleshootingDataUpload { troubleshootingDataUpload { databaseUrl expiration metadataUrl } }"
    }

    data class Data(val troubleshootingDataUpload: TroubleshootingDataUpload) : Query.Data {
        /**
         * expiration is typed OffsetDateTime, so reading a response depends on the adapter turning
         * the server's value into a date-time. The two URLs stay plain strings.
         */
        data class TroubleshootingDataUpload(val databaseUrl: String, val expiration: OffsetDateTime, val metadataUrl: String)
    }
}
