/*
 * Open event for the PDF manual scene, with the seat added as a property.
 */
package help.manual

import app.tracking.TrackedEventProperty

open class PdfManual(private val seat: String) : ManualItem("manual-pdf") {
    override val properties: List<TrackedEventProperty>
        get() = super.properties + TrackedEventProperty("seat", seat)
}
