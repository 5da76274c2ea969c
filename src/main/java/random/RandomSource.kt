package random

import java.io.Serializable

/**
 * A source of random values.
 *
 * The companion object delegates to the platform's default instance.
 */
public abstract class RandomSource {

    public abstract fun nextInt(bitCount: Int): Int

    /**
     * Being a RandomSource itself, the companion lets callers use RandomSource.nextInt directly.
     * Calls forward to one implementation created once.
     */
    companion object : RandomSource(), Serializable {

        private val implementation = dg.b_2.a.b()

        override fun nextInt(bitCount: Int): Int {
            return implementation.nextInt(bitCount)
        }
    }
}
