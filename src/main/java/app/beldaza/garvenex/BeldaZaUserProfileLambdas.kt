/*
 * Holds Compose lambdas as fields of a single object, so each one is created only once. One draws
 * an animated LoadingCard for a lazy list item. Each of the others creates a LazyColumn and passes
 * one fixed BeldaZaState.UserProfileState into BeldaZaUserProfileSection.addUserProfileSection
 * with an event handler that does nothing.
 */
package app.beldaza.garvenex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.card2.LoadingCard
import beldaza.BeldaZaState

/**
 * Constant lambda functions for User Profile Section.
 */
internal object BeldaZaUserProfileLambdas {

    /**
     * Takes the LazyItemScope as a parameter because animateItem needs that scope, and sets
     * isAnimating to true so the card always shows its loading animation.
     */
    val headerLambda: @Composable (LazyItemScope) -> Unit = { columnScope ->
        LoadingCard(
            modifier = with(columnScope) {
                Modifier.fillMaxWidth().animateItem()
            },
            isAnimating = true
        )
    }

    /**
     * Passes a loaded state built from two strings, a full name and a two-letter short form.
     */
    private val nameLambda: @Composable () -> Unit = {
        LazyColumn {
            BeldaZaUserProfileSection.addUserProfileSection(
                lazyListScope = this,
                userProfileState = BeldaZaState.UserProfileState.UserProfileLoaded(
                    "Johnny Doe",
                    "JD"
                ),
                onEvent = {}
            )
        }
    }

    /**
     * Passes the error state, even though the field is named avatar.
     */
    private val avatarLambda: @Composable () -> Unit = {
        LazyColumn {
            BeldaZaUserProfileSection.addUserProfileSection(
                lazyListScope = this,
                userProfileState = BeldaZaState.UserProfileState.UserProfileError,
                onEvent = {}
            )
        }
    }

    /**
     * Passes the loading state.
     */
    private val emptyLambda: @Composable () -> Unit = {
        LazyColumn {
            BeldaZaUserProfileSection.addUserProfileSection(
                lazyListScope = this,
                userProfileState = BeldaZaState.UserProfileState.UserProfileLoading,
                onEvent = {}
            )
        }
    }
}
