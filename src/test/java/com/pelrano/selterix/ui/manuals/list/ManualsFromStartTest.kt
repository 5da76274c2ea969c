package com.pelrano.selterix.ui.manuals.list

import android.app.Application
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.FrontStore
import stubs.server.StandInServers

/** From the start: the MANUALS tab lists the catalogue of the user's country; a tapped product opens its manual (PDF), FAQ and video pages. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [ManualsFromStartTest.Renderer::class])
class ManualsFromStartTest {

    /** PdfRenderer reads the file through pdfium, which Robolectric lacks: this one keeps the bytes it is given and shows no pages. */
    @Implements(PdfRenderer::class)
    class Renderer {
        companion object { val opened = java.util.concurrent.CopyOnWriteArrayList<ByteArray>() }
        @Implementation fun __constructor__(input: ParcelFileDescriptor) { opened += java.io.FileInputStream(input.fileDescriptor).readBytes() }
        @Implementation fun getPageCount() = 0
        @Implementation fun close() {}
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    /** Puts a DE car seat with [faq] and [video] documents beside its manual on the stand-in, taps it in MANUALS, and returns its detail screen. */
    private fun open(slug: String, name: String, faq: String? = null, video: String? = null, manual: String = "https://example.com/$slug/manual"): android.app.Activity {
        fun doc(url: String?) = url?.let { FrontStore.ProductDocument(it, "$slug-doc") }
        StandInServers.front.store.addProduct(
            FrontStore.Product(
                slug = slug, name = name, mainImageId = "img-$slug", vendor = FrontStore.Vendor("evenflo", "evenflo"),
                categories = listOf("car_seat"), manual = FrontStore.ProductDocument(manual, "manual-1"),
                faq = doc(faq), video = doc(video), availableInCountryCodes = listOf("DE"),
            ),
            byteArrayOf(1),
        )
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.MANUALS)
        // Products that other tests put on the shared stand-in may come first: the list scrolls on to it.
        AppHost.until { name in AppHost.texts(main) || false.also { MainStart.scroll(main) } }

        assertTrue(MainStart.click(main, name))
        val app = ApplicationProvider.getApplicationContext<Application>()
        var next = shadowOf(app).nextStartedActivity
        AppHost.until { next != null || shadowOf(app).nextStartedActivity.also { next = it } != null }
        assertEquals(ManualDetailActivity::class.java.name, next!!.component!!.className)
        return AppHost.launch(next!!).get()
    }

    @Test
    fun aListedProductOpensItsManual() {
        assertFalse(open("start-seat", "Start Seat").isFinishing)
    }

    @Test
    fun theFaqAndVideoPagesLoadTheProductsDocuments() {
        val faq = "https://example.com/faq-seat/faq"
        val video = "https://example.com/faq-seat/video"
        val detail = open("faq-seat", "Faq Seat", faq, video)
        fun webViews(v: android.view.View): List<android.webkit.WebView> =
            if (v is android.webkit.WebView) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()
        AppHost.until { webViews(detail.window.decorView).map { shadowOf(it).lastLoadedUrl }.toSet() == setOf(faq, video) }
        assertTrue(listOf(R.string.manual, R.string.faq, R.string.manual_video_title).all { detail.getString(it) in AppHost.texts(detail) })
        detail.finish()
    }

    @Test
    fun thePdfManualIsFetchedIntoTheCacheAndOpened() {
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n%%EOF\n".toByteArray()
        val upload = StandInServers.front.store.newUpload().apply { bytes = pdf; contentType = "application/pdf" }
        val detail = open("pdf-seat", "Pdf Seat", manual = StandInServers.front.fileUrl(upload.id))
        AppHost.until { Renderer.opened.any { it.contentEquals(pdf) } }
        // PdfManualCache's file for slug and version hash, which ManualPdfFileProvider serves.
        val file = java.io.File(detail.cacheDir, "manuals/pdf/pdf-seat_manual-1.pdf")
        val uri = androidx.core.content.FileProvider.getUriForFile(detail, "com.pelrano.selterix.manual.provider", file)
        assertArrayEquals(pdf, detail.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
        detail.finish()
    }
}
