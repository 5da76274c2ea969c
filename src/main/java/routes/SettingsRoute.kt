package routes

import kotlinx.serialization.Serializable

/** The settings list, start destination of the settings nav host. */
@Serializable
data object SettingsRoute
