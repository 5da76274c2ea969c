package theme

/** The app theme's values under this package's name. */
typealias AppTheme = app.defaults.AppTheme
