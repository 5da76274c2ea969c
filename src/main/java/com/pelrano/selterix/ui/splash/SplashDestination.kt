/*
 * Screens the splash can route to; only Permissions carries data, the two family flags passed into
 * the onboarding permission step.
 */
package com.pelrano.selterix.ui.splash

sealed class SplashDestination {
    data object OnboardingComplete : SplashDestination()
    data object FamilySignUp : SplashDestination()
    data object Intro : SplashDestination()
    data object Main : SplashDestination()
    data object UserRequiredAdjustment : SplashDestination()
    data class Permissions(val familyHasSoothingDevice: Boolean, val familyHasSelteRix: Boolean) : SplashDestination()
}
