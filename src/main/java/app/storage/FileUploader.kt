/*
 * Uploads a local file in two steps on the IO dispatcher. A FileUploadMutation sent through Apollo
 * yields an upload id and a target URL, and the file's bytes are then POSTed to that URL with a
 * separate OkHttp client. The id is returned only when the POST status is 2xx. A missing file or a
 * failed POST raises an IOException.
 */
package app.storage

import android.net.Uri
import app.graphql.operations.FileUploadMutation
import com.apollographql.apollo.ApolloClient
import com.pelrano.selterix.graphql.dataOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.awaitResponse
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class FileUploader(
  private val apolloClient: ApolloClient,
  private val fileUploadOkHttpClient: okhttp3.OkHttpClient
) : UploadFileUseCase {
  override suspend fun upload(uri: Uri): String =
    withContext(Dispatchers.IO) {
      // Only the Uri path is read, so this expects a file-scheme Uri like the ones DeviceStorage
      // returns. A null path counts as missing.
      val file = uri.path?.let(::File)
      // The file is checked before the mutation, so no mutation is sent for a missing file.
      if (file?.exists() != true) throw IOException("Could not find file to upload at $uri")
      val getFileUrlResponse = apolloClient.mutation(FileUploadMutation()).execute()
      val fileUploadData = getFileUrlResponse.dataOrThrow()
      val fileUploadId = fileUploadData.fileUpload.id
      val url = fileUploadData.fileUpload.url
      val postFileRequest =
        Request.Builder().url(url).post(file.asRequestBody()).build()
      // use closes the response on both the success path and the throw path.
      fileUploadOkHttpClient.newCall(postFileRequest).awaitResponse().use { postFileResponse ->
        if (postFileResponse.isSuccessful) fileUploadId
        else
          throw IOException(
            "Failed to upload file $uri: ${postFileResponse.code} ${postFileResponse.message}"
          )
      }
    }
}
