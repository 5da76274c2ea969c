package app.storage

import android.net.Uri

/** Uploads a local file and returns the id the front API gave the upload. */
interface UploadFileUseCase {
    suspend fun upload(uri: Uri): String
}
