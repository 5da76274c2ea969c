package app.storage

import android.net.Uri

/** Deletes the stored images of one identifier except the one still in use. */
interface ImageCleanupUseCase {
    suspend fun clearFilesExcept(identifier: String, uri: Uri)
}
