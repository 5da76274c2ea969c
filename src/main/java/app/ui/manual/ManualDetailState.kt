package app.ui.manual

import app.soothing.mode.ProductSlug
import collections.persistent.f_2

sealed interface ManualDetailState {
    data object Initial : ManualDetailState

    /**
     * Each source fixes its own HelpCategory, so type can never disagree with the kind of content
     * held.
     */
    sealed interface ManualSource {
        val type: HelpCategory

        data class Faq(
            val faqUrl: String
        ) : ManualSource {
            override val type: HelpCategory = HelpCategory.FAQ
        }

        data class Video(
            val videoUrl: String
        ) : ManualSource {
            override val type: HelpCategory = HelpCategory.VIDEO
        }

        data class PdfManual(
            val pdfProvider: app.pdfviewer.PdfSource
        ) : ManualSource {
            override val type: HelpCategory = HelpCategory.PDF_MANUAL
        }
    }

    data object Loading : ManualDetailState

    data object Invalid : ManualDetailState

    data object Error : ManualDetailState

    /**
     * Initial, Loading, Invalid and Error carry no data; only Loaded holds the product and its
     * pages, together with the index of the page shown first.
     */
    data class Loaded(
        val productSlug: ProductSlug,
        val productName: String,
        val availablePages: f_2<ManualSource>,
        val initialPageIndex: Int,
        val displayShareButton: Boolean,
    ) : ManualDetailState
}
