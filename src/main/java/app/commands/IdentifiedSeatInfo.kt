package app.commands

/**
 * Keeps a seat's identifiers and its info together as one value.
 */
data class IdentifiedSeatInfo(val identifier: SeatIdentifier, val seatInfo: SeatInfo)
