package com.pelrano.selterix.ui.joinfamily

import app.joincode.JoinFamilyCode

/** What the user did on the join-family screen; [JoinFamilyScreen] hands it to the view model. */
sealed interface JoinFamilyAction {
    data object Back : JoinFamilyAction

    data class CodeChanged(val code: JoinFamilyCode) : JoinFamilyAction

    data object Submit : JoinFamilyAction
}
