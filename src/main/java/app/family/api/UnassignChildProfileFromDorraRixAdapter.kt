/*
 * Maps the response of the unassignChildProfileFromDorraRix mutation, typed as
 * UnassignChildProfileToDorraRixMutation.Data, between JSON and Kotlin. The outer adapter matches
 * the single top-level key and passes its value through obj(), which consumes the nested object's
 * braces, to a private adapter that reads or writes the id string. Both levels collect values in a
 * loop first and build their objects afterwards, so key order in the JSON does not matter. Writing
 * uses one fixed order.
 */
package app.family.api

import app.graphql.operations.UnassignChildProfileToDorraRixMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the unassignChildProfileFromDorraRix result, an object holding only id.
 */
object UnassignChildProfileFromDorraRixAdapter :
    Adapter<UnassignChildProfileToDorraRixMutation.Data> {
  /**
   * This string, not the Kotlin type name, is what selectName compares against the response keys,
   * and its index 0 is the branch tested below.
   */
  private val responseNames: List<String> = listOf(
    "unassignChildProfileFromDorraRix"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnassignChildProfileToDorraRixMutation.Data {
    var _unassignChildProfileFromDorraRix:
        UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix? =
        null
    while(true) {
      // Any result other than 0 ends the loop, and a second occurrence of the key replaces the
      // first.
      when (reader.selectName(responseNames)) {
        0 -> _unassignChildProfileFromDorraRix =
            UnassignChildProfileFromDorraRixDataAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val unassignChildProfileFromDorraRix = _unassignChildProfileFromDorraRix
    // The field stays null only when the loop never matched it. Its name is then handed to
    // missingField.
    if (unassignChildProfileFromDorraRix == null) {
      missingField(reader, "unassignChildProfileFromDorraRix")
    }
    // missingField throws, so this constructor only receives a non-null payload.
    return UnassignChildProfileToDorraRixMutation.Data(unassignChildProfileFromDorraRix)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnassignChildProfileToDorraRixMutation.Data
  ) {
    writer.name("unassignChildProfileFromDorraRix")
    UnassignChildProfileFromDorraRixDataAdapter.obj().toJson(writer,
        customScalarAdapters, value.unassignChildProfileFromDorraRix)
  }

  /**
   * Used only through obj() above, so its methods see the inside of the nested object and never
   * its braces.
   */
  private object UnassignChildProfileFromDorraRixDataAdapter :
      Adapter<UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix>
      {
    private val responseNames: List<String> = listOf(
      "id"
    )

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix {
      var _id: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent id fails the read here through missingField instead of producing a payload.
      val id = _id
      if (id == null) {
        missingField(reader, "id")
      }
      return UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix(id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnassignChildProfileToDorraRixMutation.Data.UnassignChildProfileFromDorraRix
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
