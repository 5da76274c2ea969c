/*
 * Wraps an app.workspec Coordinate as the id type trackers return.
 */
package app.work

import app.workspec.Coordinate

class WorkSpecId(
    val id: Coordinate
)
