/*
 * Models a scene with its id, kind, preset, icon, optional image, favourite state, category, last
 * sync time and default duration, and lets it travel both through kotlinx serialization and as an
 * Android Parcelable. The Parcelable side is written by hand: writeToParcel lays the fields out in
 * a fixed order, and EvreRoSceneCreator reads them back in that same order, so the two must change
 * together. The kind is a sealed SceneType whose two variants are parcelled as nested Parcelables,
 * each found through its own CREATOR. The image is an optional ImageResource parcelled inline. The
 * companion builds an unsaved default scene and exposes the CREATOR that Parcel looks up.
 */
package evrero

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.serializers.OffsetDateTimeSerializer

/**
 * Soothing Handle 씬 정보
 */
@Serializable
@SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoScene")
data class EvreRoScene(
    val sceneId: EvreRoSceneId?,
    val type: SceneType,
    val preset: Preset,
    val icon: SceneIconItem,
    val imageResource: ImageResource?,
    val favoriteStatus: FavoriteStatus,
    val category: SceneCategory,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val lastSyncAt: OffsetDateTime? = null,
    val defaultDuration: SceneDuration
) : Parcelable {
    /**
     * True for any predefined id, including the nightlight one; the default scene, which holds a
     * CustomType, gives false.
     */
    val isPredefined: Boolean
        get() {
            return type is SceneType.PredefinedType
        }
    /**
     * Compares only against a predefined id, so a CustomType whose name is "NIGHTLIGHT" still
     * gives false.
     */
    val isNightlight: Boolean
        get() {
            return (type as? SceneType.PredefinedType)?.id == "NIGHTLIGHT"
        }
    /**
     * Needs both a custom type and a stored id, so the unsaved scene from createDefault, with a
     * CustomType but a null id, is neither custom nor predefined by these checks.
     */
    val isCustomType: Boolean
        get() {
            return sceneId != null && type is SceneType.CustomType
        }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field goes out as an int marker, 0 for null and 1 for present, and its
     * contents follow only when present; the creator reads the marker first and skips the contents
     * on 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.sceneId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The creator reads exactly one string after the marker to rebuild the id, so this
            // call must write that single string and nothing more.
            this.sceneId.writeToParcel(dest, flags)
        }
        // writeParcelable records the concrete class name before the contents, which is how the
        // reader tells PredefinedType from CustomType without a separate tag.
        dest.writeParcelable(this.type, flags)
        this.preset.writeToParcel(dest, flags)
        // Enums go out by constant name and come back through valueOf, so a name with no matching
        // constant throws IllegalArgumentException on read.
        dest.writeString(this.icon.name)
        if (this.imageResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.imageResource.writeToParcel(dest, flags)
        }
        // Same name-based form as the icon, with the same valueOf failure on an unknown name.
        dest.writeString(this.favoriteStatus.name)
        dest.writeString(this.category.name)
        // A null time is written as a null Serializable and comes back as null through the
        // nullable cast in the creator.
        dest.writeSerializable(this.lastSyncAt)
        this.defaultDuration.writeToParcel(dest, flags)
    }

    /**
     * Reads fields strictly in writeToParcel's order; a mismatch would shift every later read onto
     * the wrong bytes.
     */
    class EvreRoSceneCreator : Parcelable.Creator<EvreRoScene> {
        override fun newArray(size: Int): Array<EvreRoScene?> {
            return arrayOfNulls(size)
        }

        /**
         * Each !! turns a null string into a NullPointerException, so a parcel with a missing
         * required string fails here. readParcelable uses this class's class loader to resolve the
         * nested SceneType class name.
         */
        override fun createFromParcel(parcel: Parcel): EvreRoScene {
            return EvreRoScene(
                sceneId = if (parcel.readInt() == 0) null else EvreRoSceneId(parcel.readString()!!),
                type = parcel.readParcelable<SceneType>(EvreRoScene::class.java.classLoader) as SceneType,
                preset = Preset.CREATOR.createFromParcel(parcel),
                icon = SceneIconItem.valueOf(parcel.readString()!!),
                imageResource = if (parcel.readInt() != 0) ImageResource.CREATOR.createFromParcel(parcel) else null,
                favoriteStatus = FavoriteStatus.valueOf(parcel.readString()!!),
                category = SceneCategory.valueOf(parcel.readString()!!),
                lastSyncAt = parcel.readSerializable() as OffsetDateTime?,
                defaultDuration = SceneDuration.CREATOR.createFromParcel(parcel)
            )
        }
    }

    @SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoScene.FavoriteStatus")
    enum class FavoriteStatus {
        NOT_AVAILABLE, FAVORITE, NOT_FAVORITE
    }

    sealed interface SceneType : Parcelable {
        /**
         * Equality, hash and parcel form depend only on id; a PredefinedType never equals a
         * CustomType holding the same string, because equals checks the class first.
         */
        class PredefinedType(val id: String) : SceneType {
            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                return if (this === other) {
                    true
                } else if (other !is PredefinedType) {
                    false
                } else if (this.id != other.id) {
                    false
                } else {
                    true
                }
            }

            override fun hashCode(): Int {
                return this.id.hashCode()
            }

            override fun toString(): String {
                return "Predefined(id=" + this.id + ")"
            }

            /**
             * Writes only the id; the class name that selects this creator comes from the
             * enclosing writeParcelable call.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.id)
            }

            class PredefinedTypeCreator : Parcelable.Creator<PredefinedType> {
                override fun newArray(size: Int): Array<PredefinedType?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): PredefinedType {
                    return PredefinedType(parcel.readString()!!)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<PredefinedType> = PredefinedTypeCreator()
            }
        }

        /**
         * Mirrors PredefinedType, with every member keyed on name instead of id.
         */
        class CustomType(val name: String) : SceneType {
            class CustomTypeCreator : Parcelable.Creator<CustomType> {
                override fun newArray(size: Int): Array<CustomType?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): CustomType {
                    return CustomType(parcel.readString()!!)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.name)
            }

            override fun equals(other: Any?): Boolean {
                return if (this === other) {
                    true
                } else if (other !is CustomType) {
                    false
                } else if (this.name != other.name) {
                    false
                } else {
                    true
                }
            }

            override fun hashCode(): Int {
                return this.name.hashCode()
            }

            override fun toString(): String {
                return "Custom(name=" + this.name + ")"
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<CustomType> = CustomTypeCreator()
            }
        }
    }

    /**
     * Carries an id and five URL strings, all required; the creator rejects a null in any of them.
     */
    @Serializable
    @SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoScene.ImageResource")
    class ImageResource(val id: String, val url152: String, val url304: String, val url350: String, val url456: String, val url700: String) : Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ImageResource> = ImageResourceCreator()
        }

        class ImageResourceCreator : Parcelable.Creator<ImageResource> {
            override fun newArray(size: Int): Array<ImageResource?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ImageResource {
                return ImageResource(
                    id = parcel.readString()!!,
                    url152 = parcel.readString()!!,
                    url304 = parcel.readString()!!,
                    url350 = parcel.readString()!!,
                    url456 = parcel.readString()!!,
                    url700 = parcel.readString()!!
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here matches the creator's reads: id first, then url152 up through url700.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.id)
            dest.writeString(this.url152)
            dest.writeString(this.url304)
            dest.writeString(this.url350)
            dest.writeString(this.url456)
            dest.writeString(this.url700)
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is ImageResource) {
                false
            } else if (this.id != other.id) {
                false
            } else if (this.url152 != other.url152) {
                false
            } else if (this.url304 != other.url304) {
                false
            } else if (this.url350 != other.url350) {
                false
            } else if (this.url456 != other.url456) {
                false
            } else if (this.url700 != other.url700) {
                false
            } else {
                true
            }
        }

        /**
         * Folds all six fields with multiplier 31 in declaration order. The += on url304 gives the
         * same value as result * 31 + url304, because result was already multiplied on the line
         * before. Objects that are equal under equals therefore get equal hashes.
         */
        override fun hashCode(): Int {
            var result = (this.id.hashCode() * 31 + this.url152.hashCode()) * 31
            result += this.url304.hashCode()
            result = result * 31 + this.url350.hashCode()
            result = result * 31 + this.url456.hashCode()
            return result * 31 + this.url700.hashCode()
        }

        override fun toString(): String {
            return "ImageResource(id=" + this.id + ", url152=" + this.url152 + ", url304=" + this.url304 + ", url350=" + this.url350 + ", url456=" + this.url456 + ", url700=" + this.url700 + ")"
        }
    }

    companion object {
        /** An unsaved scene, as [createDefault] builds it. */
        fun empty(): EvreRoScene = createDefault()

        /**
         * Builds an unsaved scene with no id, a CustomType with an empty name, no image,
         * NOT_AVAILABLE favourite state, category NONE, no sync time and a fifteen-minute
         * duration. first() throws NoSuchElementException if availableIcons returns an empty list.
         */
        fun createDefault(): EvreRoScene {
            return EvreRoScene(
                null,
                SceneType.CustomType(""),
                Preset.create(),
                SceneIconItem.availableIcons().first(),
                null,
                FavoriteStatus.NOT_AVAILABLE,
                SceneCategory.NONE,
                null,
                SceneDuration.fifteenMinutes
            )
        }

        @JvmField val CREATOR: Parcelable.Creator<EvreRoScene> = EvreRoSceneCreator()
    }
}
