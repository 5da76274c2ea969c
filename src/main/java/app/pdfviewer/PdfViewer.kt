/*
 * Draws an open PDF as a lazy column of page bitmaps as wide as the space it gets. The holder's
 * state picks between the loading content, the error content and the page list. Each page that
 * gets composed renders in its own producer coroutine on the IO dispatcher. It holds the holder's
 * renderLock, so at most one page of the shared renderer is open at a time. A failed render yields
 * null, and the page then keeps a blank placeholder of a fixed shape.
 */
package app.pdfviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.concurrent.withLock

/**
 * Shows the holder's document as a column of page images, or [loadingContent] / [errorContent]
 * while it opens or after it failed.
 */
@Composable
internal fun PdfRendererHolder.pdfViewer(
    modifier: Modifier = Modifier,
    viewerPadding: PaddingValues = PaddingValues(0.dp),
    errorContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
) {
    // The state is read once into current, so the Loaded branch works with one renderer
    // throughout.
    when (val current = state) {
        PdfState.Loading -> loadingContent()
        PdfState.Error -> errorContent()
        is PdfState.Loaded -> BoxWithConstraints(modifier) {
            // This is the available width in pixels. It is kept at 1 or more because createBitmap
            // rejects a zero width.
            val widthPx = with(LocalDensity.current) { maxWidth.roundToPx() }.coerceAtLeast(1)
            LazyColumn(contentPadding = viewerPadding, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each page index from 0 to pageCount - 1 is one lazy item, so only the pages
                // being composed get rendered.
                items(current.renderer.pageCount) { index ->
                    PdfPage(this@pdfViewer, current.renderer, index, widthPx)
                }
            }
        }
    }
}

/**
 * The producer restarts whenever the renderer, the index or the width changes, for example after a
 * reload or a resize.
 */
@Composable
private fun PdfPage(holder: PdfRendererHolder, renderer: PdfRenderer, index: Int, widthPx: Int) {
    // Pages are rendered off the main thread, one at a time under the holder's lock; a renderer
    // closed meanwhile (a reload) leaves the page blank.
    val bitmap by produceState<Bitmap?>(null, renderer, index, widthPx) {
        // Rendering runs on the IO dispatcher so the main thread never waits on a page.
        value = withContext(Dispatchers.IO) {
            // PdfRenderer allows only one open page at a time, and the lock keeps the items in
            // turn. runCatching turns any thrown error, such as one from a renderer already
            // closed, into a null bitmap.
            runCatching { holder.renderLock.withLock {
                // The height keeps the page's proportions and is computed in Long to avoid
                // overflow. For example, a width of 1080 and a 612 x 792 page give 1080 * 792 /
                // 612 = 1397.
                renderer.openPage(index).use { page ->
                    val height = (widthPx.toLong() * page.height / page.width).toInt().coerceAtLeast(1)
                    Bitmap.createBitmap(widthPx, height, Bitmap.Config.ARGB_8888).also {
                        // The bitmap is filled white first so that parts the page does not paint
                        // do not show as transparent.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            } }.getOrNull()
        }
    }
    val image = bitmap
    if (image == null) {
        // While the page is rendering or after it failed, a blank of width / height 0.7 holds its
        // place.
        Spacer(Modifier.fillMaxWidth().aspectRatio(0.7f))
    } else {
        // The aspect ratio comes from the bitmap, so the image keeps the page's computed shape at
        // any width.
        Image(
            bitmap = image.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(image.width.toFloat() / image.height),
        )
    }
}
