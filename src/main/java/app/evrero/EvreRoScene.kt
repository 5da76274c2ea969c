/*
 * Models one scene (id, optional image set, icon id, preset, scene type and last sync time) as a
 * value object that can cross process boundaries as a Parcelable. Equality, hashing and text
 * output go by all six fields. For parceling, the outer class writes its own fields and has each
 * nested value write itself inline. EvreRoSceneCreator rebuilds them by calling each nested
 * CREATOR directly in the same sequence. ImageResource and SceneType follow the same pattern, each
 * with its own creator whose read order must match its writeToParcel.
 */
package app.evrero

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import evrero.EvreRoSceneId

/**
 * Parcel layout is id, an int presence flag, the image fields if present, iconId, preset, type,
 * then lastSyncAt. EvreRoSceneCreator reads these in the same order, so any change must be
 * made on both sides.
 */
class EvreRoScene(
  val id: EvreRoSceneId,
  val imageResource: ImageResource?,
  val iconId: String,
  val preset: Preset,
  val type: SceneType,
  val lastSyncAt: OffsetDateTime?,
) : Parcelable {
  /**
   * Compares every field with ==, so two scenes whose imageResource or lastSyncAt are both null
   * count as equal in that field.
   */
  override fun equals(
    other: Any?,
  ): Boolean {
    when {
      this === other -> return true
      other !is EvreRoScene -> return false

      id != other.id -> return false
      imageResource != other.imageResource -> return false
      iconId != other.iconId -> return false
      preset != other.preset -> return false
      type != other.type -> return false
      lastSyncAt != other.lastSyncAt -> return false
    }

    return true
  }

  /**
   * Combines the same six fields that equals checks, using the 31-multiplier scheme, with null
   * optional fields adding 0. Any field added to equals must be added here too, or equal scenes
   * could hash differently.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (imageResource?.hashCode() ?: 0)
    result = 31 * result + iconId.hashCode()
    result = 31 * result + preset.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + (lastSyncAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "EvreRoSceneEntity(" +
        "id=$id, " +
        "imageResource=$imageResource, " +
        "iconId=$iconId, " +
        "preset=$preset, " +
        "type=$type, " +
        "lastSyncAt=$lastSyncAt" +
        ")"

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // writeParcelable stores the id's class name ahead of its data, which is why the creator must
    // pass a class loader when reading it back.
    dest.writeParcelable(
      id,
      flags,
    )

    // Presence flag for the optional image resource
    if (imageResource != null) {
      // The creator treats any non-zero value as "image follows" and only 0 as absent.
      dest.writeInt(1)
      // Written inline (fields only, no class name), so the reader must call ImageResource.CREATOR
      // itself rather than readParcelable.
      imageResource.writeToParcel(
        dest,
        flags,
      )
    } else {
      dest.writeInt(0)
    }

    dest.writeString(
      iconId,
    )

    // Preset and type are also written inline; reading works only if Preset.CREATOR consumes
    // exactly what this call writes.
    preset.writeToParcel(
      dest,
      flags,
    )

    type.writeToParcel(
      dest,
      flags,
    )

    // writeSerializable accepts null and OffsetDateTime is Serializable, so a missing sync time
    // round-trips as null through the cast in the creator.
    dest.writeSerializable(
      lastSyncAt,
    )
  }

  /**
   * All six strings are non-null; the creator reads each with !!, so a null at any position in the
   * parcel throws NullPointerException.
   */
  class ImageResource(
    val id: String,
    val url152: String,
    val url304: String,
    val url350: String,
    val url456: String,
    val url700: String,
  ) : Parcelable {
    override fun equals(
      other: Any?,
    ): Boolean {
      when {
        this === other -> return true
        other !is ImageResource -> return false

        id != other.id -> return false
        url152 != other.url152 -> return false
        url304 != other.url304 -> return false
        url350 != other.url350 -> return false
        url456 != other.url456 -> return false
        url700 != other.url700 -> return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + url152.hashCode()
      result = 31 * result + url304.hashCode()
      result = 31 * result + url350.hashCode()
      result = 31 * result + url456.hashCode()
      result = 31 * result + url700.hashCode()
      return result
    }

    override fun toString(): String =
      "ImageResource(" +
          "id=$id, " +
          "url152=$url152, " +
          "url304=$url304, " +
          "url350=$url350, " +
          "url456=$url456, " +
          "url700=$url700" +
          ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // Order here must match ImageResourceCreator, which reads the six strings positionally.
      dest.writeString(id)
      dest.writeString(url152)
      dest.writeString(url304)
      dest.writeString(url350)
      dest.writeString(url456)
      dest.writeString(url700)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR: Parcelable.Creator<ImageResource> = ImageResourceCreator()
    }

    class ImageResourceCreator : Parcelable.Creator<ImageResource> {
      override fun createFromParcel(parcel: Parcel) =
        ImageResource(
          id = parcel.readString()!!,
          url152 = parcel.readString()!!,
          url304 = parcel.readString()!!,
          url350 = parcel.readString()!!,
          url456 = parcel.readString()!!,
          url700 = parcel.readString()!!,
        )

      /**
       * Required by Parcelable.Creator; returns an array of nulls of the requested size.
       */
      override fun newArray(size: Int) = arrayOfNulls<ImageResource?>(size)
    }
  }

  /**
   * Defaults give a custom type with no predefined identifier. The factories set only the fields
   * that matter for their kind and leave the other at its default.
   */
  class SceneType(
    val predefinedIdentifier: String? = null,
    val customName: String = "",
    val type: SceneTypeKind = SceneTypeKind.CUSTOM,
  ) : Parcelable {
    override fun equals(
      other: Any?,
    ): Boolean {
      when {
        this === other -> return true
        other !is SceneType -> return false

        predefinedIdentifier != other.predefinedIdentifier -> return false
        customName != other.customName -> return false
        type != other.type -> return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = predefinedIdentifier?.hashCode() ?: 0
      result = 31 * result + customName.hashCode()
      result = 31 * result + type.hashCode()
      return result
    }

    override fun toString(): String =
      "Type(" +
          "predefinedIdentifier=$predefinedIdentifier, " +
          "customName=$customName, " +
          "type=$type" +
          ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // predefinedIdentifier may be null; writeString and readString both carry null, so it
      // survives the round trip.
      dest.writeString(predefinedIdentifier)
      dest.writeString(customName)
      // The enum is written by name, not by label, and read back with valueOf. Renaming a constant
      // changes the written string, and an unknown name makes valueOf throw
      // IllegalArgumentException.
      dest.writeString(type.name)
    }

    companion object Factory {
      @Suppress("unused")
      @JvmField
      val CREATOR: Parcelable.Creator<SceneType> = SceneTypeCreator()

      fun createCustom(
        name: String,
      ) = SceneType(
        customName = name,
        type = SceneTypeKind.CUSTOM,
      )

      fun createPredefined(
        id: String,
      ) = SceneType(
        predefinedIdentifier = id,
        type = SceneTypeKind.PREDEFINED,
      )
    }

    /**
     * label is not used by parceling or equality here; only the constant name travels in a Parcel.
     */
    enum class SceneTypeKind(
      val label: String,
    ) {
      PREDEFINED("predefined"),
      CUSTOM("custom"),
    }

    class SceneTypeCreator : Parcelable.Creator<SceneType> {
      /**
       * customName and the kind name are read with !!, matching the non-null values writeToParcel
       * always writes for them.
       */
      override fun createFromParcel(parcel: Parcel) =
        SceneType(
          predefinedIdentifier = parcel.readString(),
          customName = parcel.readString()!!,
          type = SceneTypeKind.valueOf(parcel.readString()!!),
        )

      override fun newArray(size: Int) = arrayOfNulls<SceneType?>(size)
    }
  }

  class EvreRoSceneCreator : Parcelable.Creator<EvreRoScene> {
    /**
     * The id is resolved through EvreRoScene's class loader, and !! makes a null id throw instead
     * of yielding a scene without one.
     */
    override fun createFromParcel(parcel: Parcel) =
      EvreRoScene(
        id = parcel.readParcelable<EvreRoSceneId>(
          EvreRoScene::class.java.classLoader,
        )!!,
        imageResource =
          if (parcel.readInt() == 0) {
            null
          } else {
            ImageResource.CREATOR.createFromParcel(
              parcel,
            )
          },
        iconId = parcel.readString()!!,
        preset = Preset.CREATOR.createFromParcel(
          parcel,
        ),
        type = SceneType.CREATOR.createFromParcel(
          parcel,
        ),
        lastSyncAt = parcel.readSerializable() as OffsetDateTime?,
      )

    override fun newArray(size: Int) = arrayOfNulls<EvreRoScene?>(size)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<EvreRoScene> = EvreRoSceneCreator()
  }
}
