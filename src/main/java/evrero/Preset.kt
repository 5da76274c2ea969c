/*
 * Holds a preset that pairs a sound effect and volume with a light mode and brightness, and
 * carries it through Android parcels and kotlinx serialization. Parcel writing and reading go
 * through the same five fields in the same order. The create function fills any omitted field with
 * a default, and its default id, UByte.MAX_VALUE, is the value isUnset treats as no preset.
 */
package evrero

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.feature.evrero.api.Preset")
data class Preset(
    val presetId: UByte,
    val soundEffect: SoundEffect,
    val soundVolume: Volume,
    val lightsEffect: LightMode,
    val lightsBrightness: Brightness
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes. Volume and Brightness are read through their
     * own CREATOR because they are written directly, without a class name. A null effect throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte().toUByte(),
        parcel.readParcelable(Preset::class.java.classLoader)!!,
        Volume.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Preset::class.java.classLoader)!!,
        Brightness.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(presetId.toByte())
        parcel.writeParcelable(soundEffect, flags)
        soundVolume.writeToParcel(parcel, flags)
        parcel.writeParcelable(lightsEffect, flags)
        lightsBrightness.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Preset> {
        override fun createFromParcel(parcel: Parcel) = Preset(parcel)

        override fun newArray(size: Int): Array<Preset?> = arrayOfNulls(size)

        fun create(presetId: UByte = UByte.MAX_VALUE,
                   soundEffect: SoundEffect = SoundEffect.Off,
                   soundVolume: Volume = Volume.createDefault(),
                   lightsEffect: LightMode = LightMode.OffMode,
                   lightsBrightness: Brightness = Brightness.createDefault()) = Preset(
            presetId = presetId,
            soundEffect = soundEffect,
            soundVolume = soundVolume,
            lightsEffect = lightsEffect,
            lightsBrightness = lightsBrightness,
        )
    }

    /**
     * True only for the id that create uses by default, 255.
     */
    val isUnset
        get() = presetId == UByte.MAX_VALUE

    val isSilent
        get()= lightsEffect is LightMode.OffMode && soundEffect is SoundEffect.Off
}
