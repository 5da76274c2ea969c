/*
 * Open event for the video manual scene, with the seat added as a property.
 */
package help.manual

import app.tracking.TrackedEventProperty

open class VideoManual(private val seat: String) : ManualItem("manual-video") {
    override val properties: List<TrackedEventProperty>
        get() = super.properties + TrackedEventProperty("seat", seat)
}
