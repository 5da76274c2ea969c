/*
 * Holds the form's two inputs, whether they may be submitted, and the progress through a sealed
 * set of loading states, with EMPTY as the starting value.
 */
package account.changeemail

data class ProfileChangeEmailState(
    val newEmail: String,
    val newEmailRepeated: String,
    val canBeSubmitted: Boolean,
    val loadingState: LoadingState,
) {
    sealed class LoadingState {
        object Initial : LoadingState()
        object Loading : LoadingState()
        object Validating : LoadingState()
        object Submitted : LoadingState()
        /**
         * Error and Success are plain classes, so they compare by identity and make two otherwise
         * equal states unequal.
         */
        class Error(val message: String?) : LoadingState()
        class Success(val newEmail: String) : LoadingState()
        object Dismissed : LoadingState()
        object Cancelled : LoadingState()
    }
    
    companion object {
        /**
         * Because canBeSubmitted is false here, the layout shows a disabled button at the start.
         */
        val EMPTY = ProfileChangeEmailState(
            newEmail = "",
            newEmailRepeated = "",
            canBeSubmitted = false,
            loadingState = LoadingState.Initial
        )
    }
}
