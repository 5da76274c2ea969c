package family.naming

import android.net.Uri

/** Uploads a local file for the family data and returns the id of the upload. */
interface FileUploader {
    suspend fun uploadFile(uri: Uri): String
}
