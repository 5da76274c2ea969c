/*
 * Decodes a status byte into no item, a song or a playlist, each of which exposes a byte in
 * rawValue.
 */
package app.lighting.state

sealed interface PlaybackItem {
    object NoItem : PlaybackItem {
        override val rawValue: UByte = 0u
    }

    data class Song(override val rawValue: UByte) : PlaybackItem
    data class Playlist(override val rawValue: UByte) : PlaybackItem {
        val index get() = (rawValue and 0b01111111u)
        /**
         * True when the seven-bit index is 19 or more.
         */
        fun isSupported(): Boolean {
            return index.toUByte() >= 19.toUByte()
        }
    }

    val rawValue: UByte

    companion object Factory2 {
        /**
         * A set top bit means a playlist that keeps only the low seven bits, and a clear top bit
         * means a song that keeps the whole byte. Zero low bits give NoItem either way, so 0x85
         * becomes Playlist(5), 0x05 becomes Song(5) and 0x80 becomes NoItem.
         */
        fun fromRaw(itemStatus: UByte): PlaybackItem {
            val isPlaylistGroup = ((itemStatus and 0b10000000u) == 0b10000000u.toUByte())
            val b = itemStatus and 0b01111111u
            return when {
                isPlaylistGroup && b > 0u -> Playlist(rawValue = b)
                !isPlaylistGroup && b > 0u -> Song(rawValue = itemStatus)
                else -> NoItem
            }
        }
    }

}
