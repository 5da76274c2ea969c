/*
 * Maps the addDorraRix mutation's response between JSON and Kotlin. fromJson scans the top-level
 * keys, sends the addDorraRix value to the private payload adapter through obj(), which consumes
 * the nested object's braces, and then builds the data holder. toJson writes the same key and
 * delegates the nested object the same way. Both levels fail through missingField when their key
 * never appears, so a response lacking addDorraRix or its id cannot produce a data object.
 */
package app.family.api

import app.graphql.operations.AddDorraRixMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes addDorraRix, whose payload object carries only id.
 */
object AddDorraRixAdapter : Adapter<AddDorraRixMutation.AddDorraRixData> {
  /**
   * "addDorraRix" must stay at index 0 to match the only branch in the loop.
   */
  private val responseNames: List<String> = listOf(
    "addDorraRix"
  )

  /**
   * The top-level braces are not consumed here, only the keys inside them, so the caller must
   * already have entered the object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddDorraRixMutation.AddDorraRixData {
    var _addDorraRix: AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload? =
        null
    while(true) {
      // A result of 0 stores the payload. Any other result ends the loop, and a second addDorraRix
      // key overwrites the first.
      when (reader.selectName(responseNames)) {
        0 -> _addDorraRix =
            AddDorraRixDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val addDorraRix = _addDorraRix
    // Reached after the loop ends, and the field name is passed to missingField when it was never
    // read.
    if (addDorraRix == null) {
      missingField(reader, "addDorraRix")
    }
    // missingField throws rather than returning, so this line runs only with a payload in hand.
    return AddDorraRixMutation.AddDorraRixData(addDorraRix)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddDorraRixMutation.AddDorraRixData
  ) {
    writer.name("addDorraRix")
    AddDorraRixDataAdapter.obj().toJson(writer, customScalarAdapters,
        value.addDorraRix)
  }

  /**
   * Reached only through obj(), which opens and closes the nested object around these calls.
   */
  private object AddDorraRixDataAdapter :
      Adapter<AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload> {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload {
      var _id: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val id = _id
      if (id == null) {
        missingField(reader, "id")
      }
      return AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload(id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddDorraRixMutation.AddDorraRixData.AddDorraRixPayload
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
