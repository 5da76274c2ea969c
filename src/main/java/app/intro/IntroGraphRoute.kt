package app.intro

import kotlinx.serialization.Serializable

/** The intro graph's route; [Start] is its only screen. */
@Serializable
object IntroGraphRoute {
    @Serializable
    object Start
}
