package theme

import androidx.compose.runtime.Composable

/** The app theme's values under this package's name. */
typealias SensorSafeTheme = app.defaults.AppTheme

/** The app theme under this package's name: [app.defaults.AppTheme] around [content]. */
@Composable
fun SensorSafeTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) =
    app.defaults.AppTheme(darkTheme, content)
