/*
 * Maps Coordinate ids to WorkSpecId values. track builds the Coordinate from a
 * ChildDetailParameters with Coordinates.of and hands it to lookup. create builds an Ss2ClipInfo
 * and wraps it in Ss2DongleInfo unless wrap is false.
 */
package app.work

import app.workspec.ChildDetailParameters
import app.workspec.Coordinate
import app.workspec.Coordinates

interface WorkSpecTracker {

    fun lookup(id: Coordinate): WorkSpecId

    fun find(id: Coordinate): WorkSpecId

    fun track(spec: ChildDetailParameters): WorkSpecId = lookup(Coordinates.of(spec))

    fun remove(name: String): List<WorkSpecId>

    fun contains(id: Coordinate): Boolean

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(wrap: Boolean = true): WorkSpecTracker {
            val tracker: WorkSpecTracker = Ss2ClipInfo()
            return if (wrap) Ss2DongleInfo(tracker) else tracker
        }
    }
}
