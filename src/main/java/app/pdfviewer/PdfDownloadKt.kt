/*
 * Turns a PdfSource into a read-only file descriptor. A URL is downloaded into a temp file, which
 * is then moved to the cache path. If a file already exists at that path, it is reused. One shared
 * OkHttp client serves every call.
 */
package app.pdfviewer

import timber.log.Timber
import app.extensions.moveFileAtomically
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Builds the client on the first client() call and reuses it afterwards; Kotlin's default lazy
 * mode synchronizes that first build.
 */
private val clientLazy = lazy { createClient() }

private fun InputStream.writeStream(file: File) {
    file.outputStream().use { output ->
        copyTo(output, bufferSize = 32 * 1024)
        // Forces the written bytes to storage before the temp file is moved to the cache path.
        output.fd.sync()
    }
}

private suspend fun fetchAndCache(source: PdfSource.CachedUrlProvider): ParcelFileDescriptor = withContext(Dispatchers.IO) {
    val filePath = source.filePath
    // Any existing regular file at the path counts as a cache hit, so no request is made and the
    // content is not checked.
    if (filePath.isFile && filePath.exists()) {
        return@withContext openParcelDescriptor(filePath)
    }
    val request = Request.Builder().url(source.url).build()
    client().newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code} while fetching ${source.url}")
        }
        val tempFile = File.createTempFile("pdfManual_", ".part")
        try {
            response.body!!.byteStream().use { it.writeStream(tempFile) }
            filePath.parentFile?.also { parentDir ->
                if (!parentDir.exists() && !parentDir.mkdirs()) {
                    throw IOException("Failed to create parent directory: $parentDir")
                }
            }
            tempFile.moveFileAtomically(filePath)
        } finally {
            // Runs on success and on failure; the exists() check makes it do nothing if the temp
            // file is no longer there.
            deletePartialFile(tempFile)
        }
    }
    openParcelDescriptor(filePath)
}

/**
 * The when must stay exhaustive over the sealed interface, so adding a PdfSource subtype requires
 * a branch here.
 */
suspend fun PdfSource.load(): ParcelFileDescriptor = when (val s = this) {
    is PdfSource.CachedUrlProvider -> fetchAndCache(s)
}

private fun client(): OkHttpClient = clientLazy.value

private fun createClient(): OkHttpClient = OkHttpClient.Builder().build()

private fun openParcelDescriptor(file: File): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

private fun deletePartialFile(file: File) {
    try {
        if (file.exists() && !file.delete()) {
            Timber.w("Failed to delete partial file: ${file.absolutePath}")
        }
    } catch (e: Exception) {
        Timber.w(e, "Error during cleanup of partial file: ${file.absolutePath}")
    }
}
