/*
 * Wraps exactly five three-byte color triples in a read-only list, and every List call is
 * delegated to the backing list. Each factory goes through create, which fills any missing slot
 * with the first color, so the size is always five. Equality and hashing depend only on the
 * backing contents, and equals also requires the exact class to match.
 */
package app.lighting.state

import syretra.Colors

class ColorList private constructor(private val backingList: List<Triple<UByte, UByte, UByte>>) : List<Triple<UByte, UByte, UByte>> by backingList {
    companion object Factory2 {

        fun createDefault(): ColorList {
            return create(Colors.defaultColor)
        }

        /**
         * Only the first five entries are used, and short input is padded with the first color, so
         * [A, B] becomes [A, B, A, A, A]. An empty list makes first() throw
         * NoSuchElementException.
         */
        fun fromList(colors: List<Triple<UByte, UByte, UByte>>): ColorList {
            val color1 = colors.first()
            val color2 = colors.getOrElse(1) { color1 }
            val color3 = colors.getOrElse(2) { color1 }
            val color4 = colors.getOrElse(3) { color1 }
            val color5 = colors.getOrElse(4) { color1 }
            return create(
                color1, color2, color3, color4, color5
            )
        }

        fun create(
            color1: Triple<UByte, UByte, UByte>,
            color2: Triple<UByte, UByte, UByte> = color1,
            color3: Triple<UByte, UByte, UByte> = color1,
            color4: Triple<UByte, UByte, UByte> = color1,
            color5: Triple<UByte, UByte, UByte> = color1,
        ): ColorList {
            return ColorList(backingList = listOf(color1, color2, color3, color4, color5))
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ColorList

        if (backingList != other.backingList) return false

        return true
    }

    override fun hashCode(): Int {
        return backingList.hashCode()
    }

    override fun toString(): String {
        return "ColorList(backingList=$backingList)"
    }

}
