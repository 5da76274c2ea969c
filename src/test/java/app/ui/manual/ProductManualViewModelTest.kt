/*
 * Builds ProductManualViewModel over a reflective ProductService that answers getProductById with
 * one fixed product. It then checks the state the view model settles on and the effects it emits.
 * The product reaches the view model through ProductSearchService, and the PDF page gets its
 * provider from PdfManualDownloader backed by PdfManualCache in the app cache directory. Each test
 * starts collectors for state and actions on Dispatchers.Main before waiting. Work posted to the
 * main thread only runs when until idles Robolectric's main looper.
 */
package app.ui.manual

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.image.ProductImage
import app.manuals.PdfManualCache
import app.mapping.ProductSearchService
import app.pdfviewer.PdfSource
import app.product4.Product
import app.product4.ProductDocument
import app.product4.ProductVendor
import app.sensor.state.CacheStrategy
import app.soothing.mode.ProductSlug
import app.storage2.CacheDirectoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import manuals.sync.PdfManualDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.ProductService
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The manual detail screen's view model: a product's documents become its pages. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductManualViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * With withDocuments false, takeIf turns manual, faq and video all into null, which is the
     * product the invalid-state test uses.
     */
    private fun product(withDocuments: Boolean) = Product(
        ProductSlug("seat-one"), "Seat One", ProductImage(null, null, null, null, null),
        ProductVendor("evenflo", "Evenflo"),
        manual = ProductDocument("https://example.com/seat-one.pdf", "v7").takeIf { withDocuments },
        faq = ProductDocument("https://example.com/faq", "f1").takeIf { withDocuments },
        video = ProductDocument("https://example.com/video", "w1").takeIf { withDocuments },
        productLine = null, categories = emptyList(), countryCodes = emptyList(), productClass = null, eshopUrl = null,
    )

    /** Only getProductById is read by the manual screen; the repository answers with [product]. */
    private fun viewModel(product: Product?, tab: HelpCategory?): ProductManualViewModel {
        // Any method other than getProductById fails the check, so the test breaks if the view
        // model starts reading more of the repository.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductService::class.java)) { _, method, _ ->
            check(method.name == "getProductById") { method.name }
            flowOf(product)
        } as ProductService
        return ProductManualViewModel(
            ProductSlug("seat-one"), tab, ProductSearchService(repository),
            PdfManualDownloader(PdfManualCache(CacheDirectoryProvider(context))),
        )
    }

    @Test
    fun productDocumentsBecomePagesOpenedOnTheAskedTabAndTheManualIsShared() {
        val viewModel = viewModel(product(withDocuments = true), HelpCategory.VIDEO)
        val effects = mutableListOf<ManualDetailEffect>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect {} }
        // Effects emitted while loading are caught in effects because this collector is started
        // before the first wait.
        CoroutineScope(Dispatchers.Main).launch { viewModel.actions.collect { effects += it } }
        until { viewModel.state.value is ManualDetailState.LoadedState }

        val loaded = viewModel.state.value as ManualDetailState.LoadedState
        // Pages come in the order manual, FAQ, video whatever tab is asked, so asking for VIDEO
        // must give initialPageIndex 2.
        assertEquals(listOf(HelpCategory.PDF_MANUAL, HelpCategory.FAQ, HelpCategory.VIDEO), loaded.availablePages.map { it.type })
        assertEquals(2, loaded.initialPageIndex)
        assertEquals(true, loaded.displayShareButton)
        val pdf = (loaded.availablePages[0] as ManualDetailState.ManualSource.PdfSource).pdfProvider as PdfSource.CachedUrlProvider
        // The cached file joins the slug and the manual's version under manuals/pdf, so seat-one
        // with v7 gives seat-one_v7.pdf.
        assertEquals(File(context.cacheDir, "manuals/pdf/seat-one_v7.pdf"), pdf.filePath)

        viewModel.openManual()
        // The Share effect arrives through the actions collector on the main looper, so it is
        // awaited rather than read at once.
        until { effects.isNotEmpty() }
        // Sharing hands out the manual's remote URL, not the cached file path.
        assertEquals(ManualDetailEffect.Share("https://example.com/seat-one.pdf"), effects.single())
    }

    @Test
    fun productWithoutDocumentsIsInvalidAndLeavesTheScreen() {
        val viewModel = viewModel(product(withDocuments = false), null)
        val effects = mutableListOf<ManualDetailEffect>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect {} }
        CoroutineScope(Dispatchers.Main).launch { viewModel.actions.collect { effects += it } }
        until { effects.isNotEmpty() }

        // A product with no manual, FAQ or video gives InvalidState and exactly one NavigateBack
        // effect.
        assertEquals(ManualDetailState.InvalidState, viewModel.state.value)
        assertEquals(listOf<ManualDetailEffect>(ManualDetailEffect.NavigateBack), effects)
    }

    /**
     * Alternates idling the main looper for 20 ms with a real 20 ms sleep until the condition
     * holds, and fails with "timed out" after 20 s. The sleep gives work on other threads time to
     * post back to the main thread.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
