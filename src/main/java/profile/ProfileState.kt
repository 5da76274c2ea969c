package profile

/**
 * Data class that represents the state of the Profile Screen view model.
 *
 * @property logoutState The state of logout operation.
 * @property deleteAccountState The state of the delete account operation.
 *
 */
data class ProfileState(
    val logoutState: LogoutState,
    val deleteAccountState: DeleteAccountState,
) {
    /**
     * Represents the state of logout operation.
     */
    enum class LogoutState {
        IDLE,
        IN_PROGRESS,
        DONE,
    }

    /**
     * Represents the state of delete account operation.
     */
    enum class DeleteAccountState {
        /**
         * This is both the starting value and the value after a dialog is dismissed.
         */
        IDLE,
        NEEDS_CONFIRMATION,
        IN_PROGRESS,
        ERROR_CANNOT_FINISH,
        ERROR_NEEDS_RELOGIN,
        DONE,
    }

    companion object StateFactory {
        /**
         * One shared instance; all fields are vals, so copy() never alters it.
         */
        private val defaultState = ProfileState(
            logoutState = LogoutState.IDLE,
            deleteAccountState = DeleteAccountState.IDLE,
        )

        fun getDefault() = ProfileState.defaultState
    }
}
