package family

import android.os.Parcelable
import identifiers.ImageResourceSource
import java.time.LocalDate

/**
 * A child of the family; height and weight are optional.
 */
interface ChildProfile : Parcelable {
    val id: ChildProfileId
    val mainImage: ImageResourceSource?
    val name: String
    val birthday: LocalDate
    val heightCm: Double?
    val weightKg: Double?
}
