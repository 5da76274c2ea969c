package app.api

import android.net.Uri
import family.SaveResult
import java.time.LocalDate

/** Saves the fields of an existing child profile, then its photo change. */
interface UpdateChildProfileUseCase {
    suspend fun updateChildProfile(
        name: String,
        birthday: LocalDate,
        heightCm: Double?,
        weightKg: Double?,
        childProfileId: String,
        photoChange: PhotoChange,
    ): SaveResult

    sealed interface PhotoChange {
        /** A new photo; a null uri removes the current one. */
        data class NewPhoto(val uri: Uri?) : PhotoChange

        data object Unchanged : PhotoChange
    }
}
