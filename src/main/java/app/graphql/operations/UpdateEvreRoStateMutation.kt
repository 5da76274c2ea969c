/*
 * Defines the Apollo mutation that sends a family id and an EvreRoStateInput and reads back the
 * stored state. Apollo takes the request text from document or id and writes the two variables
 * with serializeVariables. It parses the response through adapter into Data, whose single field
 * reuses the state type of GetEvreRoStateQuery.
 */
package app.graphql.operations

import app.device2.EvreRoStateInput
import app.family.api.FamilyStateAdapter
import app.family.api.UpdateEvreRoStateDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Replaces the family's whole EvreRo state with [state]; the server answers with the state it
 * stored, selected through the same EvreRoStateFragment as GetEvreRoStateQuery.
 */
data class UpdateEvreRoStateMutation(
  val familyId: String,
  val state: EvreRoStateInput,
) : Mutation<UpdateEvreRoStateMutation.Data> {
  /**
   * Returns the companion's text, so the instance and the companion always give the same string.
   */
  override fun document(): String = Companion.document()

  /**
   * obj() makes the Data adapter open and close the response object itself.
   */
  override fun adapter(): Adapter<Data> = UpdateEvreRoStateDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // FamilyStateAdapter receives this mutation as its value. It has to write familyId and state
    // under the names $familyId and $state that the document declares.
    FamilyStateAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Matches the operation name given in the document text.
   */
  override fun name(): String = "UpdateEvreRoState"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * A fixed string that is returned as is. Nothing here recomputes it from document(), so editing
   * the document leaves this id unchanged.
   */
  override fun id(): String = "0dd70000bffb18f8d849675c393c5684c4a2ce8c4659adaa5e62db8a95f79c7c"

  /**
   * Its one field corresponds to the document's updateEvreRoState selection. Because it reuses
   * GetEvreRoStateQuery's state type, both operations produce the same state model.
   */
  data class Data(
    val updateEvreRoState: GetEvreRoStateQuery.Data.Family.EvreRoState,
  ) : Mutation.Data

  companion object {
    /**
     * Declares $familyId as UUID! and $state as EvreRoStateInput!, and selects the result through
     * EvreRoStateFragment. The image-size and color fragments that this fragment spreads are
     * appended after it, so the text is self-contained. The backslashes keep Kotlin from reading
     * $familyId and $state as string templates.
     */
    fun document(): String =
        "mutation UpdateEvreRoState(\$familyId: UUID!, \$state: EvreRoStateInput!) { updateEvreRoState(familyId: \$familyId, state: \$state) { __typename ...EvreRoStateFragment } }  fragment ImageSizesInWebPFragment on ImageSizes { url152: url(width: 152, height: 152, format: WEBP) url304: url(width: 304, height: 304, format: WEBP) url350: url(width: 350, height: 350, format: WEBP) url456: url(width: 456, height: 456, format: WEBP) url700: url(width: 700, height: 700, format: WEBP) }  fragment color on Color { red green blue }  fragment EvreRoStateFragment on EvreRoState { id scenes { id icon { id } image { __typename id ...ImageSizesInWebPFragment } lastSyncAt namedType { custom { name } predefined { id } } preset { presetNumber light { off { _dummy } effect { effectNumber speed } colorPattern { palette { __typename ...color } } thickPattern { palette { __typename ...color } } gradient { palette { __typename ...color } } mirrored { palette { __typename ...color } } uniformColor { color { __typename ...color } } } brightness { rawValue } song { number } gain { rawValue } timer { rawValue } } } favorites { id } categorySoothing { id } categoryEntertaining { id } categoryNone { id } lastSyncAt }"
  }
}
