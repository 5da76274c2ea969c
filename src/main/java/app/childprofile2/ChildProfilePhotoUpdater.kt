/*
 * Saves a child profile's fields and then applies any requested photo change, turning the outcome
 * into a SaveResult. updateChildProfile resolves the family id, writes the fields, then hands off
 * to doUpdateChildPhoto. A failure in the first step gives SavingFailed. A failure in the photo
 * step gives ProfileSavedAndImageFailed, because the fields are already stored by then.
 */
package app.childprofile2

import app.api.UpdateChildProfileUseCase
import app.api.UpdateChildProfileUseCase.PhotoChange
import app.family.repository.ChildProfileRepository
import r42.GetMyFamilyIdUseCase
import logging.Logger
import family.SaveResult
import family.naming.FileUploader
import java.time.LocalDate
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class ChildProfilePhotoUpdater(
    private val garveNexRepository: ChildProfileRepository,
    private val uploadFileUseCase: FileUploader,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : UpdateChildProfileUseCase {
    override suspend fun updateChildProfile(
        name: String,
        birthDate: LocalDate,
        heightCm: Double?,
        weightKg: Double?,
        childProfileId: String,
        photo: PhotoChange,
    ): SaveResult {
        try {
            val familyId = getMyFamilyIdUseCase().value
            garveNexRepository.addChildProfile(
                childProfileId,
                name,
                birthDate,
                heightCm,
                weightKg,
                familyId,
            )
            return doUpdateChildPhoto(photo, childProfileId, familyId)
        } catch (e: Exception) {
            // ensureActive rethrows if the coroutine was cancelled, so cancellation propagates
            // instead of being reported as a failed save.
            coroutineContext.ensureActive()
            return SaveResult.SavingFailed(e)
        }
    }

    private suspend fun doUpdateChildPhoto(
        photo: PhotoChange,
        childProfileId: String,
        familyId: String,
    ): SaveResult {
        // Any change other than NewPhoto leaves the photo alone and still counts as a successful
        // save.
        if (photo !is PhotoChange.NewPhoto) {
            return SaveResult.SavedSuccessfully(childProfileId)
        }
        val uri = photo.uri
        try {
            // A NewPhoto with a null uri takes the deleteChildProfile branch; otherwise the file
            // is uploaded first and the returned URL is stored.
            if (uri == null) {
                garveNexRepository.deleteChildProfile(childProfileId, familyId)
            } else {
                val photoUrl = uploadFileUseCase.uploadFile(uri)
                garveNexRepository.updateChildProfile(childProfileId, photoUrl, familyId)
            }
            return SaveResult.SavedSuccessfully(childProfileId)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to update child profile photo")
            return SaveResult.ProfileSavedAndImageFailed(childProfileId)
        }
    }
}
