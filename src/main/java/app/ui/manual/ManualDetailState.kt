package app.ui.manual

import app.soothing.mode.ProductSlug
import kotlinx.collections.immutable.ImmutableList

sealed interface ManualDetailState {
    data object InitialState : ManualDetailState

    /**
     * Each source fixes its own HelpCategory, so type can never disagree with the kind of content
     * held.
     */
    sealed interface ManualSource {
        val type: HelpCategory

        data class FaqSource(
            val faqUrl: String
        ) : ManualSource {
            override val type: HelpCategory = HelpCategory.FAQ
        }

        data class VideoSource(
            val videoUrl: String
        ) : ManualSource {
            override val type: HelpCategory = HelpCategory.VIDEO
        }

        data class PdfSource(
            val pdfProvider: app.pdfviewer.PdfSource
        ) : ManualSource {
            override val type: HelpCategory = HelpCategory.PDF_MANUAL
        }
    }

    data object LoadingState : ManualDetailState

    data object InvalidState : ManualDetailState

    data object ErrorState : ManualDetailState

    /**
     * Initial, Loading, Invalid and Error carry no data; only Loaded holds the product and its
     * pages, together with the index of the page shown first.
     */
    data class LoadedState(
        val productSlug: ProductSlug,
        val productName: String,
        val availablePages: ImmutableList<ManualSource>,
        val initialPageIndex: Int,
        val displayShareButton: Boolean,
    ) : ManualDetailState
}
