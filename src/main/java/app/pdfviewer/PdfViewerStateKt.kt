/*
 * Creates one PdfRendererHolder for a composition, bound to that composition's coroutine scope,
 * and closes it when the composable leaves.
 */
package app.pdfviewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
internal fun rememberPdfViewerState(identifier: String): PdfRendererHolder {
    val coroutineScope = rememberCoroutineScope()
    // Since remember has no keys, a later identifier value keeps the first holder.
    val holder = remember { PdfRendererHolder(coroutineScope, identifier) }
    DisposableEffect(Unit) {
        onDispose { holder.close() }
    }
    return holder
}
