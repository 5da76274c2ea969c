/*
 * Exposes DeviceStorage.deleteFilesExcept as an ImageCleanupUseCase: it keeps uri and deletes the
 * identifier's other prefixed files.
 */
package app.storage

import android.net.Uri

class StaleFileRemover(private val storage: DeviceStorage) : ImageCleanupUseCase {
  override suspend fun clearFilesExcept(
    identifier: String,
    uri: Uri
  ) = storage.deleteFilesExcept(identifier, uri)
}
