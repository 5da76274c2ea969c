/*
 * Turns a product lookup into the screen state for a product's manual pages. Load strategies come
 * from a channel, starting with a default strategy. Each strategy starts a product search, and a
 * newer one cancels the older search. Each search result is mapped to a `ManualDetailState` and
 * shared through `state`. One-off effects such as going back or sharing go out through
 * `navigationActions`. `loadManual` also stores the PDF URL that `openManual` later shares.
 */
package app.ui.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sensor.state.CacheStrategy
import extension.delayMatching
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import app.ui.manual.ManualDetailState.ManualSource
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.pdfviewer.PdfSource
import app.soothing.mode.Product
import app.soothing.mode.ProductSlug
import result.LoadResult
import result.asResult
import manuals.sync.PdfManualDownloader
import app.mapping.ProductSearchService

internal class ProductManualViewModel(
    private val productSlug: ProductSlug,
    private val arguments: HelpCategory?,
    private val getProductBySlugFlowUseCase: ProductSearchService,
    private val getPdfManualCacheFileUseCase: PdfManualDownloader
) : ViewModel(), ActionSink<ManualDetailEffect> {

    /**
     * Rendezvous channel with no buffer, so each `send` from `requestLoad` suspends until the
     * state pipeline receives the strategy.
     */
    private val loadRequests: Channel<CacheStrategy> = Channel()

    private val navigationActions = NavigationActionChannel<ManualDetailEffect>()
    override val actions: Flow<ManualDetailEffect>
        get() = navigationActions.actions

    override fun sendAction(action: ManualDetailEffect) {
        navigationActions.sendAction(action)
    }

    val state: StateFlow<ManualDetailState>

    init {
        // Created once and emitted as the first strategy whenever the flow starts
        val initialStrategy = CacheStrategy.create()
        // `flatMapLatest` cancels any search still running when a new strategy arrives. `stateIn`
        // with `WhileSubscribed(5000L)` starts the pipeline only when something subscribes, and
        // stops it 5 s after the last subscriber leaves. A later restart emits `initialStrategy`
        // again through `onStart`.
        state = loadRequests.receiveAsFlow()
            .onStart { emit(initialStrategy) }
            .flatMapLatest { strategy ->
                getProductBySlugFlowUseCase
                    .searchProducts(productSlug.value, strategy)
                    .asResult()
            }
            .map { result -> loadManual(result) }
            .onEach { state ->
                if (state is ManualDetailState.InvalidState) sendAction(ManualDetailEffect.NavigateBack)
            }
            .delayMatching(
                duration = 100.milliseconds,
                predicate = { it is ManualDetailState.LoadingState }
            )
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                ManualDetailState.InitialState
            )
    }

    private var manualUrl: String? = null

    fun refresh() = sendAction(ManualDetailEffect.NavigateBack)

    fun requestLoad() {
        // Launched in a coroutine because `send` can suspend while no collector is receiving.
        viewModelScope.launch {
            loadRequests.send(CacheStrategy.RemoteOnly)
        }
    }

    fun openManual() {
        // Does nothing until a loaded product with a manual has set `manualUrl`.
        manualUrl?.also { url ->
            sendAction(ManualDetailEffect.Share(url))
        }
    }

    private suspend fun Product.buildDocuments(): List<ManualSource> {
        // The PDF, FAQ and video order decides the page order, and so the indices that
        // `initialPageIndex` refers to.
        val documents = buildList<ManualSource> {
            this@buildDocuments.manual?.also { pdf ->
                val pdfSource = PdfSource.CachedUrlProvider(
                    url = pdf.url,
                    filePath = getPdfManualCacheFileUseCase.fetchManual(
                        productSlug = productSlug.value,
                        versionHash = pdf.versionHash
                    )
                )

                add(ManualSource.PdfSource(pdfSource))
            }

            this@buildDocuments.faq?.also { faq ->
                add(ManualSource.FaqSource(faq.url))
            }

            this@buildDocuments.video?.also { video ->
                add(ManualSource.VideoSource(video.url))
            }
        }

        return documents
    }

    private suspend fun loadManual(
        data: LoadResult<Product?>,
    ): ManualDetailState = when (data) {
        LoadResult.Loading -> {
            ManualDetailState.LoadingState
        }

        is LoadResult.Success -> {
            // A successful result with a null product falls through to `InvalidState`, which the
            // pipeline turns into `NavigateBack`.
            data.data?.run {
                val documents = buildDocuments()

                when {
                    documents.isEmpty() -> {
                        Logger.w("Product with slug: $productSlug has no product documents")
                        ManualDetailState.InvalidState
                    }

                    else -> {
                        val types = documents.map { document -> document.type }
                        // If `arguments` is absent or null, `indexOf` returns -1, which falls back
                        // to page 0. For example, with pages [Pdf, Video] and `arguments` equal to
                        // the video type, the index is 1.
                        val initialPageIndex = types
                            .indexOf(arguments)
                            .takeIf { index -> index >= 0 } ?: 0

                        // Set as a side effect here, so the share button and `openManual` reflect
                        // only the most recent loaded product.
                        manualUrl = manual?.url
                        ManualDetailState.LoadedState(
                            productSlug = productSlug,
                            productName = name,
                            availablePages = documents.toPersistentList(),
                            initialPageIndex = initialPageIndex,
                            displayShareButton = manualUrl != null
                        )
                    }
                }

            } ?: ManualDetailState.InvalidState
        }

        is LoadResult.Error -> {
            // Errors are logged and shown as `ErrorState`, and unlike invalid data they don't
            // trigger navigation.
            Logger.e(data.error, "Error loading manual of product with slug: $productSlug")
            ManualDetailState.ErrorState
        }
    }
}
