package family

/**
 * The outcome of saving a child profile: the profile and its photo are saved one after the other,
 * so the photo can fail on its own.
 */
sealed interface SaveResult {
    data class SavedSuccessfully(val childProfileId: String) : SaveResult

    data class ProfileSavedAndImageFailed(val childProfileId: String) : SaveResult

    data class SavingFailed(val error: Exception) : SaveResult
}
