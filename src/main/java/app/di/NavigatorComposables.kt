/*
 * Holds a composable navigation destination lambda that ignores its back stack entry and emits no
 * UI.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object NavigatorComposables {
    val composableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
}
