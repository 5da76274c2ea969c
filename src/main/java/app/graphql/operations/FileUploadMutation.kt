/*
 * Describes a GraphQL mutation that takes no variables and asks the server for a file upload's id,
 * expiration time and url. Apollo reads the query text, operation id and name from it, and parses
 * the response into Data through the adapter.
 */
package app.graphql.operations

import app.family.api.FileUploadAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.time.OffsetDateTime
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class FileUploadMutation() : Mutation<FileUploadMutation.Data> {
  override fun document(): String = document

  override fun id(): String = "cd59e1f9328b60e2aa2ac1236ba9e49a0448a78f86f0dda66e7523ae6e6157cf"

  override fun name(): String = "FileUpload"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This mutation has no variables to write.
  }

  /**
   * FileUploadAdapter does the parsing, and obj() wraps it so the whole Data object is read from
   * the response.
   */
  override fun adapter(): Adapter<Data> = FileUploadAdapter.obj()

  /**
   * The class has no properties, so any two instances are equal and the hash depends only on the
   * runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    val document: String = "mutation FileUpload { fileUpload { id expirationTime url } }"
  }

  data class Data(
    val fileUpload: FileUpload,
  ) : Mutation.Data {
    data class FileUpload(
      val id: String,
      val expirationTime: OffsetDateTime,
      val url: String,
    )
  }
}
