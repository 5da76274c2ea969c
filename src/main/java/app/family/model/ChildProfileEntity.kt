/*
 * Represents a child's profile as an immutable, parcelable value, with its main image held as a
 * nested set of size-specific URLs.
 */
package app.family.model

import android.os.Parcelable
import family.ChildProfile
import family.ChildProfileId
import identifiers.ImageResourceSource
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Height and weight are nullable but birthday is not, so readers must handle absent measurements.
 */
@Parcelize
data class ChildProfileEntity(
    override val id: ChildProfileId,
    override val mainImage: ImageResource?,
    override val name: String,
    override val birthday: LocalDate,
    override val heightCm: Double?,
    override val weightKg: Double?
) : ChildProfile, Parcelable {

    /**
     * The fixed serial name keeps the serialized type identifier stable if this class is moved or
     * renamed, and any URL may be null.
     */
    @Parcelize
    @Serializable
    @SerialName("com.pelrano.selterix.shared.family.impl.model.db.ChildProfileEntity.ImageResource")
    data class ImageResource(
        override val url152: String?,
        override val url304: String?,
        override val url350: String?,
        override val url456: String?,
        override val url700: String?
    ) : ImageResourceSource, Parcelable
}
