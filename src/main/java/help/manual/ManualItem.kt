/*
 * Base tracking event named open, carrying the scene id as its only property.
 */
package help.manual

import app.tracking.TrackedEvent
import app.tracking.TrackedEventProperty

open class ManualItem(sceneId: String) : TrackedEvent() {
    override val eventName = "open"
    override val properties = listOf(TrackedEventProperty("scene", sceneId))
}
