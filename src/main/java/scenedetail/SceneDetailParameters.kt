/*
 * Carries the identifier, scene and mode for a scene detail screen as a hand-written Parcelable.
 * writeToParcel and createFromParcel must agree on the order: identifier, inputScene, then the
 * mode's constant name.
 */
package scenedetail

import android.os.Parcel
import android.os.Parcelable
import scene.detail.SceneDetailMode
import evrero.EvreRoIdentifier
import evrero.EvreRoScene

data class SceneDetailParameters(
    val identifier: EvreRoIdentifier,
    val inputScene: EvreRoScene,
    val mode: SceneDetailMode
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SceneDetailParameters> = SceneDetailParametersCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeParcelable(identifier, flags)
        parcel.writeParcelable(inputScene, flags)
        // The enum is written by name, so a string that matches no SceneDetailMode constant makes
        // valueOf throw IllegalArgumentException on read.
        parcel.writeString(mode.name)
    }

    class SceneDetailParametersCreator : Parcelable.Creator<SceneDetailParameters> {

        override fun createFromParcel(parcel: Parcel): SceneDetailParameters {
            // !! throws NullPointerException if the parcel holds null in this slot.
            val identifier: EvreRoIdentifier =
                parcel.readParcelable(SceneDetailParameters::class.java.classLoader)!!

            val inputScene: EvreRoScene =
                parcel.readParcelable(SceneDetailParameters::class.java.classLoader)!!

            val mode: SceneDetailMode = SceneDetailMode.valueOf(
                parcel.readString()!!
            )

            return SceneDetailParameters(
                identifier,
                inputScene,
                mode
            )
        }

        override fun newArray(size: Int): Array<SceneDetailParameters?> = arrayOfNulls(size)
    }
}
