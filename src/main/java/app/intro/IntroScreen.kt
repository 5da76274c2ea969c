/*
 * Forwards its modifier and both navigation callbacks unchanged to IntroScreenContent.
 */
package app.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IntroScreen(
    modifier: Modifier = Modifier,
    toLogIn: () -> Unit,
    toSignUp: () -> Unit
) {
    IntroScreenContent(
        modifier = modifier,
        toLogIn = toLogIn,
        toSignUp = toSignUp
    )
}
