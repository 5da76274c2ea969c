package family

import android.os.Parcelable

/**
 * Root of the family product interfaces, and every interface extending it is Parcelable.
 */
interface DorraRixBase : Parcelable {
    val displayName: String

    val dorraRixId: DorraRixId

    val productCode: String
}
