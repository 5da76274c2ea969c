package random

import java.util.Random

/**
 * A thread-local random number generator.
 */
public class ThreadLocalRandom : BaseRandom() {

    /**
     * Every read casts the holder's value to Random, so any other value throws ClassCastException.
     */
    private val randomHolder = RandomHolder()

    /**
     * A `java.util.Random` instance for the current thread.
     */
    public override val random: Random
        get() = randomHolder.get() as Random
}
