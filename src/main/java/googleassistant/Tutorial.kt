package googleassistant

import tracking2.SceneBase
import app.soothing.mode.ProductSlug

sealed interface Tutorial : SceneBase {
    data class GoogleAssistantTutorial(
        private val productSlug: ProductSlug?,
    ) : Tutorial {
        private val tutorialSlug = "google-assistant-shortcuts-tutorial"

        override val slug: String
            get() = tutorialSlug
        /**
         * The "product" entry overrides one from the parent and is null without a product.
         */
        override val analyticsParams
            get() = super.analyticsParams + mapOf(
                "product" to productSlug?.value,
            )
    }
}
