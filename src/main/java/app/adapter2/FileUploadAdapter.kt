/*
 * Delegates FileUploader uploads of a Uri to UploadFileUseCase and returns whatever upload
 * returns.
 */
package app.adapter2

import android.net.Uri
import app.storage.UploadFileUseCase
import family.naming.FileUploader

internal class FileUploadAdapter(
    private val uploadFileUseCase: UploadFileUseCase,
) : FileUploader {
    override suspend fun uploadFile(uri: Uri) = uploadFileUseCase.upload(uri)
}
