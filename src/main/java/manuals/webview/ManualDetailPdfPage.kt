/*
 * Shows a PdfSource in a remembered viewer state, loading it on entry and on source change, with
 * loading content and a network-error view whose retry reloads the same source.
 */
package manuals.webview

import app.pdfviewer.PdfSource
import app.pdfviewer.pdfViewer
import app.pdfviewer.rememberPdfViewerState
import app.ui.manual.ManualDetailPageLoadingContent
import ui.common.singletons.drawNetworkErrorContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
fun ManualDetailPdfPage(
    pdfProvider: PdfSource,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    val pdfViewerState = rememberPdfViewerState(
        identifier = pdfProvider.hashCode().toString(),
    )
    // Restarts when pdfProvider changes, so a new source loads again; the first composition loads
    // too.
    LaunchedEffect(pdfProvider) {
        pdfViewerState.load(pdfProvider)
    }

    // Fill-and-pad modifier for the error and loading placeholders only; the viewer itself gets
    // the caller's modifier and the padding as viewerPadding.
    val innerModifier = Modifier
        .fillMaxSize()
        .padding(contentPadding)

    pdfViewerState.pdfViewer(
        modifier = modifier,
        viewerPadding = contentPadding,
        errorContent = {
            drawNetworkErrorContent(
                onRetry = { pdfViewerState.load(pdfProvider) },
                modifier = innerModifier,
            )
        },
        loadingContent = {
            ManualDetailPageLoadingContent(modifier = innerModifier)
        },
    )
}
