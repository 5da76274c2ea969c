/*
 * Holds the immutable UI state of the join-family screen: the context it was opened in, the code
 * being entered, and the progress of a submission. By default the code is empty and the submit
 * state is Idle.
 */
package com.pelrano.selterix.ui.joinfamily

import app.joincode.JoinFamilyCode

data class JoinFamilyState(val inContext: JoinFamilyParameters.InContext, val familyCode: JoinFamilyCode = JoinFamilyCode(), val submitState: SubmitState = JoinFamilyState.SubmitState.Idle) {
    /**
     * Being sealed lets a when over submit states be checked for exhaustiveness, and the data
     * objects make equal states compare equal.
     */
    sealed interface SubmitState {
        data object Idle : JoinFamilyState.SubmitState
        data object Submitting : JoinFamilyState.SubmitState
        data object Success : JoinFamilyState.SubmitState
        data object LeavingCurrentFamilyConfirmation : JoinFamilyState.SubmitState
        data object LeaveAndRemoveCurrentFamilyConfirmation : JoinFamilyState.SubmitState
        /**
         * ErrorState is the only submit state carrying data, and its type picks one of the five
         * error kinds below.
         */
        data class ErrorState(val type: JoinFamilyState.SubmitState.ErrorType) : JoinFamilyState.SubmitState
        enum class ErrorType {
            ALREADY_MEMBER,
            EXPIRED_BUT_NOT_USED_INVITATION_CODE,
            INVALID_INVITATION_CODE,
            NO_INTERNET,
            UNKNOWN
        }
    }
}
