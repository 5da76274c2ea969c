/*
 * Defines the closed set of seat kinds, each Parcelable with a string id. Default and Custom
 * derive the id from their image resource, Placeholder stores it directly, and AddCustom always
 * reports "add-custom".
 */
package scenedetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import evrero.EvreRoScene

sealed interface Seat : Parcelable {

    val id: String

    interface ImageBacked : Seat {

        val imageResource: EvreRoScene.ImageResource

        object ImageBackedHelper {

            fun resolveId(element: ImageBacked): String =
                element.imageResource.id
        }
    }

    @Parcelize
    data class Default(override val imageResource: EvreRoScene.ImageResource) : ImageBacked {

        /**
         * The id is computed on every read, so Parcelize writes only imageResource. A Default and
         * a Custom with the same image report the same id.
         */
        override val id: String
            get() = ImageBacked.ImageBackedHelper.resolveId(this)
    }

    @Parcelize
    data class Custom(override val imageResource: EvreRoScene.ImageResource) : ImageBacked {

        override val id: String
            get() = ImageBacked.ImageBackedHelper.resolveId(this)
    }

    @Parcelize
    data class Placeholder(override val id: String) : Seat

    @Parcelize
    object AddCustom : Seat {

        private const val ID: String = "add-custom"

        override val id: String = ID
    }

}
