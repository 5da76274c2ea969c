/*
 * Holds one document's PdfRenderer and its descriptor, and exposes loading progress as Compose
 * state. load cancels the previous job, closes the old resources and then opens the source on the
 * IO dispatcher. It publishes Loaded or Error on the main thread, and close releases everything.
 * The public renderLock guards swaps of both fields.
 */
package app.pdfviewer

import timber.log.Timber
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class PdfRendererHolder(
    private val scope: CoroutineScope,
    val identifier: String,
    val renderLock: ReentrantLock = ReentrantLock()
) {
    private var loadJob: Job? = null
    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    /**
     * Compose state, so readers of state observe each change; the load job writes it on the main
     * dispatcher.
     */
    private val stateHolder = mutableStateOf<PdfState>(PdfState.Loading)

    val state: PdfState get() = stateHolder.value

    private fun setState(value: PdfState) {
        stateHolder.value = value
    }

    fun close() {
        loadJob?.cancel()
        renderLock.withLock {
            // Each close runs in its own runCatching, so a failing renderer close still lets the
            // descriptor close.
            runCatching { renderer?.close() }
            runCatching { descriptor?.close() }
            renderer = null
            descriptor = null
        }
    }

    fun load(provider: PdfSource) {
        loadJob?.cancel()
        setState(PdfState.Loading)
        renderLock.withLock {
            renderer?.close()
            descriptor?.close()
            renderer = null
            descriptor = null
        }

        loadJob = scope.launch(Dispatchers.IO) {
            try {
                val pfd = provider.load()
                val r = try {
                    PdfRenderer(pfd)
                } catch (e: Exception) {
                    runCatching { pfd.close() }
                    throw e
                }
                renderLock.withLock {
                    renderer = r
                    descriptor = pfd
                }
                withContext(Dispatchers.Main.immediate) {
                    setState(PdfState.Loaded(r))
                }
            } catch (e: Exception) {
                // Rethrows when the load was cancelled.
                ensureActive()
                Timber.e(e, "Error loading PDF from provider: $provider")
                withContext(Dispatchers.Main.immediate) {
                    setState(PdfState.Error)
                }
            }
        }
    }
}
