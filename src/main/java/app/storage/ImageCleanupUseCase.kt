package app.storage

import android.net.Uri

/** Deletes the saved images named by identifier, keeping the one at uri. */
interface ImageCleanupUseCase {
    suspend fun clearFilesExcept(identifier: String, uri: Uri)
}
