/*
 * Base for tracked events whose name is supplied at construction.
 */
package app.preferences.action

import app.tracking.TrackedEvent

abstract class ActionBase(override val eventName: String) : TrackedEvent()
