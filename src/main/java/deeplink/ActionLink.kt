/*
 * Tracks an event whose name is the action identifier passed in.
 */
package deeplink

import app.tracking.TrackedEvent

open class ActionLink(
  private val actionId: String
) : TrackedEvent() {
  override val eventName: String get() = actionId
}
