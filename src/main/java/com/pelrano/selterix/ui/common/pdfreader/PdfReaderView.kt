/*
 * A PDF viewer widget that opens a file from disk with a fixed set of display options in a single
 * call.
 */
package com.pelrano.selterix.ui.common.pdfreader

import android.content.Context
import android.util.AttributeSet
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

class PdfReaderView(context: Context, attrs: AttributeSet) : PDFView(context, attrs) {

    fun loadFile(file: File) {
        // The chained options only take effect when load() runs, so load() must stay last in the
        // chain.
        fromFile(file)
                .enableAntialiasing(true)
                .enableAnnotationRendering(true)
                .enableSwipe(true)
                .enableDoubletap(true)
                .load()
    }
}
