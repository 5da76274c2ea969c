/*
 * Carries validated child form input; height, weight and photo may be null.
 */
package childdetail

import android.net.Uri
import java.time.LocalDate

data class ValidFormData(
    val childName: String,
    val childBirthDate: LocalDate,
    val childHeightCm: Double?,
    val childWeightKg: Double?,
    val childPhotoUri: Uri?,
    val wasPhotoEdited: Boolean,
)
