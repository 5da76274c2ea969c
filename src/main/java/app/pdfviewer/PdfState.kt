package app.pdfviewer

import android.graphics.pdf.PdfRenderer

/**
 * What a [PdfRendererHolder] shows: still opening, open with its renderer, or failed.
 */
internal sealed interface PdfState {
    data object Loading : PdfState

    data class Loaded(val renderer: PdfRenderer) : PdfState

    data object Error : PdfState
}
