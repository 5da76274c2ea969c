/*
 * Describes a GraphQL query with no variables that fetches the predefined scene images, and turns
 * its JSON reply into typed Kotlin objects. The Apollo runtime takes name and document to send the
 * request, then decodes the response through the adapter into Data. Data holds a list of Item
 * values. Each Item is either an ImageSizesItem, which carries five WebP URLs from the shared
 * fragment, or an OtherItem, which carries only its type name and id. Callers reach the URLs
 * through asImageSizes, which returns null for an OtherItem.
 */
package app.graphql.operations

import app.catalog.ImageSizesInWebPFragment
import app.family.api.AvailableImagesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class GetAvailablePredefinedEvreRoSceneImagesQuery : Query<GetAvailablePredefinedEvreRoSceneImagesQuery.Data> {
    override fun id(): String = "53637aabf6d2b654aff270f04b4921b10e0ada0dbce6cd9335c8fd67ebf020a7"

    override fun name(): String = "GetAvailablePredefinedEvreRoSceneImages"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun document(): String = Companion.document()

    /**
     * Decoding of the response into Data is handed to AvailableImagesAdapter, and obj() wraps it
     * as an adapter for a JSON object.
     */
    override fun adapter(): Adapter<Data> = AvailableImagesAdapter.obj()

    /**
     * Writes nothing, since the query takes no arguments, so the writer is left untouched whatever
     * withDefaults is.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // This operation has no variables.
    }

    /**
     * With no variables, any two instances describe the same request, so equality depends only on
     * the class, and hashCode hashes the class alone to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetAvailablePredefinedEvreRoSceneImagesQuery::class

    override fun hashCode(): Int = GetAvailablePredefinedEvreRoSceneImagesQuery::class.hashCode()

    class Data(
        val availablePredefinedEvreRoSceneImages: List<Item>,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (availablePredefinedEvreRoSceneImages != other.availablePredefinedEvreRoSceneImages) return false
            return true
        }

        override fun hashCode(): Int = availablePredefinedEvreRoSceneImages.hashCode()

        override fun toString(): String =
            "Data(availablePredefinedEvreRoSceneImages=$availablePredefinedEvreRoSceneImages)"

        // Sealed, so a when over an item needs only the ImageSizesItem and OtherItem branches;
        // both have id because the query selects it outside the fragment.
        sealed interface Item {
            val id: String

            companion object {
                // Returns the item as the image sizes fragment, or null when it carries none.
                fun Item.asImageSizes(): ImageSizesInWebPFragment? = this as? ImageSizesInWebPFragment
            }
        }

        // Shape of an item that carries the fragment's fields, so all five URLs are set;
        // __typename keeps the concrete server type name.
        class ImageSizesItem(
            val __typename: String,
            override val id: String,
            override val url152: String,
            override val url304: String,
            override val url350: String,
            override val url456: String,
            override val url700: String,
        ) : Item,
            ImageSizesInWebPFragment {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ImageSizesItem) return false
                if (__typename != other.__typename) return false
                if (id != other.id) return false
                if (url152 != other.url152) return false
                if (url304 != other.url304) return false
                if (url350 != other.url350) return false
                if (url456 != other.url456) return false
                if (url700 != other.url700) return false
                return true
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = 31 * result + id.hashCode()
                result = 31 * result + url152.hashCode()
                result = 31 * result + url304.hashCode()
                result = 31 * result + url350.hashCode()
                result = 31 * result + url456.hashCode()
                result = 31 * result + url700.hashCode()
                return result
            }

            override fun toString(): String =
                "ImageSizesAvailablePredefinedEvreRoSceneImage(__typename=$__typename, id=$id, " +
                    "url152=$url152, url304=$url304, url350=$url350, url456=$url456, url700=$url700)"
        }

        // Shape of an item without the fragment's fields, so only __typename and id are known, and
        // asImageSizes returns null for it.
        class OtherItem(
            val __typename: String,
            override val id: String,
        ) : Item {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OtherItem) return false
                if (__typename != other.__typename) return false
                if (id != other.id) return false
                return true
            }

            /**
             * Folds the fields in the same order that equals compares them, so here the result is
             * __typename.hashCode() * 31 + id.hashCode().
             */
            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = 31 * result + id.hashCode()
                return result
            }

            override fun toString(): String = "OtherAvailablePredefinedEvreRoSceneImage(__typename=$__typename, id=$id)"
        }
    }

    companion object {
        /**
         * The fragment asks for the same url field five times under aliases, each a square WebP
         * size; for example, url304 requests width 304 and height 304, and the aliases match the
         * property names of ImageSizesItem.
         */
        fun document(): String =
            "query GetAvailablePredefinedEvreRoSceneImages { availablePredefinedEvreRoSceneImages { __typename id ...ImageSizesInWebPFragment } }  fragment ImageSizesInWebPFragment on ImageSizes { url152: url(width: 152, height: 152, format: WEBP) url304: url(width: 304, height: 304, format: WEBP) url350: url(width: 350, height: 350, format: WEBP) url456: url(width: 456, height: 456, format: WEBP) url700: url(width: 700, height: 700, format: WEBP) }"
    }
}
