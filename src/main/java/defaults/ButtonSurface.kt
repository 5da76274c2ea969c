package defaults

import androidx.compose.runtime.Composable

/** The app theme around a Compose button hosted in a classic view. */
@Composable
fun ButtonSurface(content: @Composable () -> Unit) = app.defaults.AppTheme(content = content)
