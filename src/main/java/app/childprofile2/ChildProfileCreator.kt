/*
 * Saves a new child profile under the caller's family and then, if an image was given, uploads it
 * and attaches the result to that profile. The outcome is reported as a SaveResult: SavingFailed
 * when the family lookup or profile creation throws, ProfileSavedAndImageFailed when only the
 * image step throws, and SavedSuccessfully otherwise. Cancellation is rethrown rather than
 * reported as a failure.
 */
package app.childprofile2

import logging.Logger
import app.family.repository.ChildProfileRepository
import android.net.Uri
import app.api.RecordUploader
import family.SaveResult
import family.naming.FileUploader
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import r42.GetMyFamilyIdUseCase
import java.time.LocalDate

class ChildProfileCreator(
        private val garveNexRepository: ChildProfileRepository,
        private val uploadFileUseCase: FileUploader,
        private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    ) : RecordUploader {

    override suspend fun uploadRecord(
        name: String,
        birthDate: LocalDate,
        height: Double?,
        weight: Double?,
        imageUri: Uri?
    ): SaveResult {
        return try {
            val familyId = getMyFamilyIdUseCase().value
            val childProfileId = garveNexRepository.createChildProfile(
                name,
                birthDate,
                height,
                weight,
                familyId
            ).value
            // Its result becomes the overall result. It handles its own failures, so the outer
            // catch sees only failures from the steps above, plus cancellation.
            uploadProfileImage(
                imageUri = imageUri,
                childProfileId = childProfileId,
                familyId = familyId
            )
        } catch (e: Exception) {
            // Catching Exception also catches CancellationException; ensureActive rethrows it when
            // the coroutine was cancelled, so a cancelled save is not turned into SavingFailed.
            currentCoroutineContext().ensureActive()
            SaveResult.SavingFailed(e)
        }
    }

    private suspend fun uploadProfileImage(
        imageUri: Uri?,
        childProfileId: String,
        familyId: String
    ): SaveResult {
        // With no image, the profile is already complete and counts as a full success.
        if (imageUri == null) {
            return SaveResult.SavedSuccessfully(childProfileId)
        }

        return try {
            val downloadUrl = uploadFileUseCase.uploadFile(imageUri)

            // If this update throws after the upload succeeded, the result is still
            // ProfileSavedAndImageFailed; the uploaded file is not linked to the profile.
            garveNexRepository.updateChildProfile(
                childProfileId = childProfileId,
                photoId = downloadUrl,
                familyId = familyId
            )
            SaveResult.SavedSuccessfully(childProfileId)
        } catch (e: Exception) {
            // Rethrows cancellation, which then reaches the outer catch and is rethrown again
            // there.
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to upload child profile image")
            SaveResult.ProfileSavedAndImageFailed(childProfileId)
        }
    }
}
