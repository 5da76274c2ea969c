package theme

/** The app theme's values under this package's name. */
typealias SensorSafeTheme = app.defaults.AppTheme
