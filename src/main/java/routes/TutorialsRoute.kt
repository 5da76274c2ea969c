package routes

import kotlinx.serialization.Serializable

/** The tutorials list opened from settings. */
@Serializable
data object TutorialsRoute
