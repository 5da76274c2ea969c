/*
 * Runs CleanupOutdatedManualFilesWorker by hand, outside WorkManager, against the context's real
 * cache directory. A fake ProductService supplies the catalogue, and the real ManualSyncUseCase
 * and PdfManualCache read from it. doWork is called directly inside runBlocking. The test checks
 * four things: the result, that the catalogue was asked for from the network source, that only the
 * current manual's file remains, and that the other two files are gone. The config uses the plain
 * Application, so Robolectric does not start the app's own App class for this test.
 */
package com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.image.ProductImage
import app.manuals.PdfManualCache
import app.product4.Product
import app.product4.ProductDocument
import app.product4.ProductVendor
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.product4.ProductBarcodes
import app.soothing.mode.ProductClass
import app.product4.ProductFirmware
import app.soothing.mode.ProductSlug
import app.storage2.CacheDirectoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import manuals.sync.ManualSyncUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import product.ProductService
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The weekly clean-up job: stored PDF manuals whose product now has another manual version, or
 * that no product lists any more, are deleted; the current ones stay.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CleanupOutdatedManualFilesWorkerTest {

    /**
     * Its cacheDir is where the test writes the PDFs and where the cache under test is built from.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The product list the front API answers with: one seat whose manual is at version h2. */
    private val products = object : ProductService {
        // Records the source passed to the last getAllProducts call; it stays null if the worker
        // never asks, and then the source assertion fails.
        var asked: SensorSnapshot? = null
        // This member and the others besides getAllProducts answer empty or null.
        override fun searchProducts(countryCode: String?, filters: List<String>?, cacheStrategy: CacheStrategy): Flow<List<app.soothing.mode.Product>> = emptyFlow()
        override suspend fun getProductById(id: String?, cacheStrategy: CacheStrategy?): Flow<app.soothing.mode.Product?> = emptyFlow()
        // Answers one product, seat-one, with its manual at h2, whatever country or category is
        // asked for.
        override suspend fun getAllProducts(countryCode: String?, categories: List<String>?, source: SensorSnapshot): List<app.soothing.mode.Product> {
            asked = source
            return listOf(seat("seat-one", "h2"))
        }
        override suspend fun getProductReviews(id: String, source: SensorSnapshot?): app.soothing.mode.Product? = null
        override suspend fun getProductStock(id: String): ProductFirmware? = null
        override suspend fun getProductBarcodes(countryCode: String?, categories: List<String>?): List<ProductBarcodes> = emptyList()
    }

    @Test
    fun deletesManualsOfOldVersionsAndUnlistedProductsOnly() {
        // The files are named slug_version.pdf: seat-one_h2 matches the catalogue; seat-one_h1 has
        // the same slug but another version; old-seat is not listed at all.
        val dir = File(context.cacheDir, "manuals/pdf").apply { mkdirs() }
        val current = File(dir, "seat-one_h2.pdf").apply { writeText("pdf") }
        val outdated = File(dir, "seat-one_h1.pdf").apply { writeText("pdf") }
        val unlisted = File(dir, "old-seat_h9.pdf").apply { writeText("pdf") }

        // The worker is built directly with its use case, not through a worker factory.
        val worker = CleanupOutdatedManualFilesWorker(
            context,
            parameters(),
            ManualSyncUseCase(products, PdfManualCache(CacheDirectoryProvider(context))),
        )
        // doWork is a suspend function, so runBlocking waits for it on the test thread.
        val result = runBlocking { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(SensorSnapshot.NetworkSource, products.asked)
        // The list must have exactly one entry, the current file.
        assertEquals(listOf(current.name), dir.list()!!.toList())
        assertEquals(false, outdated.exists() || unlisted.exists())
    }

    /**
     * Only the slug and the manual version vary; the version given here is what the test's file
     * names are checked against.
     */
    private fun seat(slug: String, manualVersion: String) = Product(
        slug = ProductSlug(slug),
        name = slug,
        mainImage = ProductImage("152", "304", "350", "456", "700"),
        vendor = ProductVendor("vendor", "Vendor"),
        manual = ProductDocument("https://manuals/$slug.pdf", manualVersion),
        faq = null,
        video = null,
        productLine = null,
        categories = listOf("car_seat"),
        countryCodes = listOf("DE"),
        productClass = ProductClass.SEAT,
        eshopUrl = null,
    )

    /**
     * Gives a random work id and empty input; the worker never calls back into WorkManager here,
     * so the updaters and factory are only placeholders.
     */
    private fun parameters(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                // Returns null for any class name, so nothing is ever built through this factory.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
    }
}
