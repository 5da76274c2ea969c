/*
 * Creates or reuses a named subdirectory of the app's cache directory on the IO dispatcher,
 * rejecting blank names and names already taken by a regular file.
 */
package app.storage2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class CacheDirectoryProvider(private val context: Context) {

    suspend fun createCacheDirectory(directoryName: String): File = withContext(Dispatchers.IO) {
        val cacheDir = context.cacheDir
            ?: throw IllegalStateException("No cache directory available")

        // check throws IllegalStateException, not IOException, for a blank name such as "  ".
        validateDirectoryName(directoryName)

        val targetDir = File(cacheDir, directoryName)

        if (targetDir.exists()) {
            if (!targetDir.isDirectory) {
                throw IOException("File exists and is not a directory: $targetDir")
            }
        } else {
            // mkdirs also creates missing parents, so a name like "a/b" yields nested directories.
            if (!targetDir.mkdirs()) {
                throw IOException("Failed to create directory: $targetDir")
            }
        }

        targetDir
    }

    private fun validateDirectoryName(directoryName: String) {
        check(directoryName.isNotBlank()) { "Path must not be blank" }
    }

}
