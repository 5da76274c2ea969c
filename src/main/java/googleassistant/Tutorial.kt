/*
 * Defines the tracked scene for the Google Assistant tutorial: a fixed key plus the inherited
 * properties, extended with the optional product slug's value, which is null when absent.
 */
package googleassistant

import tracking2.SceneBase
import app.soothing.mode.ProductSlug

sealed interface Tutorial : SceneBase {
    data class GoogleAssistantTutorial(
        private val productSlug: ProductSlug?,
    ) : Tutorial {
        private val tutorialSlug = "google-assistant-shortcuts-tutorial"

        override val key: String
            get() = tutorialSlug
        override val properties
            get() = super.properties + mapOf(
                "product" to productSlug?.value,
            )
    }
}
