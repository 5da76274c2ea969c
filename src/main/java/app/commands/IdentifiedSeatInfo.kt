/*
 * Pairs a seat identifier with its seat info in one value.
 */
package app.commands

data class IdentifiedSeatInfo(val identifierValue: SeatIdentifier, val seatInfoValue: SeatInfo)
