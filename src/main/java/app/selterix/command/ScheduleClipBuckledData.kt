/*
 * Immutable bundle of seat, product and optional child name for scheduling.
 */
package app.selterix.command

public data class ScheduleClipBuckledData(public val seatIdentifier: String, public val productName: String, public val childName: String?)
