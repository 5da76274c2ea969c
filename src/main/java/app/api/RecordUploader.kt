package app.api

import android.net.Uri
import family.SaveResult
import java.time.LocalDate

/** Creates a child profile in the caller's family, then attaches its photo if one is given. */
interface RecordUploader {
    suspend fun uploadRecord(
        name: String,
        birthday: LocalDate,
        heightCm: Double?,
        weightKg: Double?,
        childPhotoUri: Uri?,
    ): SaveResult
}
