/*
 * Parses and writes the data of GetAvailablePredefinedEvreRoSceneImagesQuery: one required list of
 * image entries, each read as one of two item shapes chosen by its __typename.
 * AvailableImagesAdapter handles the outer object. ImageUnionAdapter, wrapped by obj() and list(),
 * handles each array element and hands the reader, already inside that element's object, to
 * EvreRoSceneImageAdapter or PredefinedImageAdapter. Those two neither open nor close objects;
 * they only read or write fields, so they must run inside the object that obj() begins. Writing
 * emits keys in the same order as reading.
 */
package app.family.api

import app.graphql.operations.GetAvailablePredefinedEvreRoSceneImagesQuery.Data
import app.graphql.operations.GetAvailablePredefinedEvreRoSceneImagesQuery.Data.ImageSizesItem
import app.graphql.operations.GetAvailablePredefinedEvreRoSceneImagesQuery.Data.Item
import app.graphql.operations.GetAvailablePredefinedEvreRoSceneImagesQuery.Data.OtherItem
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename

object AvailableImagesAdapter : Adapter<Data> {
  /**
   * selectName reports the position of the matched key in this list, so index 0 is the only branch
   * the read loop handles.
   */
  private val RESPONSE_KEYS = listOf("availablePredefinedEvreRoSceneImages")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _items: List<Item>? = null
    // The loop stops as soon as selectName gives anything other than 0. If the key came twice, it
    // would be read again and the last value would win.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _items = ImageUnionAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when the key never appeared, so an absent list fails the read instead of
    // becoming empty. An empty JSON array still gives an empty list.
    return Data(_items ?: missingField(reader, "availablePredefinedEvreRoSceneImages"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("availablePredefinedEvreRoSceneImages")
    // obj().list() writes the JSON array and opens and closes each element's object around
    // ImageUnionAdapter's field writes.
    ImageUnionAdapter.obj().list().toJson(writer, customScalarAdapters, value.availablePredefinedEvreRoSceneImages)
  }

  // Picks the concrete item adapter by __typename.
  private object ImageUnionAdapter : Adapter<Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Item {
      // The typename read here is passed on to seed the chosen reader's __typename field.
      val typename = reader.readTypename()
      return if (typename == "EvreRoSceneImage") {
        // The match is an exact string comparison, so any other spelling falls into the other
        // branch.
        EvreRoSceneImageAdapter.read(reader, customScalarAdapters, typename)
      } else {
        // Every typename other than EvreRoSceneImage, including unknown ones, lands here
        // and keeps only __typename and id.
        PredefinedImageAdapter.read(reader, customScalarAdapters, typename)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Item,
    ) {
      // Dispatch goes by Kotlin subtype, not by the stored __typename, so an OtherItem is always
      // written with just its two fields whatever typename it carries.
      when (value) {
        is ImageSizesItem -> EvreRoSceneImageAdapter.write(writer, customScalarAdapters, value)
        is OtherItem -> PredefinedImageAdapter.write(writer, customScalarAdapters, value)
      }
    }
  }

  object EvreRoSceneImageAdapter {
    /**
     * Positions here must match the when branches below: 0 is __typename and 6 is url700.
     */
    private val RESPONSE_KEYS = listOf("__typename", "id", "url152", "url304", "url350", "url456",
          "url700")

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      typename: String,
    ): ImageSizesItem {
      // Seeding with the typename already read lets the entry build even if __typename does not
      // come up again in the loop; if it does, branch 0 overwrites it.
      var typename: String? = typename
      var id: String? = null
      var url152: String? = null
      var url304: String? = null
      var url350: String? = null
      var url456: String? = null
      var url700: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url152 = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url304 = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> url350 = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> url456 = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> url700 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. An entry with id and url152 but no url700 makes missingField
      // throw for url700, and that aborts reading the whole list.
      return ImageSizesItem(
        __typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        url152 = url152 ?: missingField(reader, "url152"),
        url304 = url304 ?: missingField(reader, "url304"),
        url350 = url350 ?: missingField(reader, "url350"),
        url456 = url456 ?: missingField(reader, "url456"),
        url700 = url700 ?: missingField(reader, "url700"),
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ImageSizesItem,
    ) {
      // Keys are written in the same order as RESPONSE_KEYS.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url152")
      StringAdapter.toJson(writer, customScalarAdapters, value.url152)
      writer.name("url304")
      StringAdapter.toJson(writer, customScalarAdapters, value.url304)
      writer.name("url350")
      StringAdapter.toJson(writer, customScalarAdapters, value.url350)
      writer.name("url456")
      StringAdapter.toJson(writer, customScalarAdapters, value.url456)
      writer.name("url700")
      StringAdapter.toJson(writer, customScalarAdapters, value.url700)
    }
  }

  object PredefinedImageAdapter {
    /**
     * These two keys are all this shape needs, which is why any typename, known or not, can be
     * read as an OtherItem.
     */
    private val RESPONSE_KEYS = listOf("__typename", "id")

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      typename: String,
    ): OtherItem {
      var typename: String? = typename
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An item without id throws here even though its typename was read.
      return OtherItem(
        __typename = typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OtherItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
