package productselection

import J2.e_2
import J2.f_2

/**
 * Effect result that does nothing.
 */
private class NoOpCallback(
    private val scope: f_2,
) : e_2 {
    /**
     * Does nothing when invoked.
     */
    override fun a() {}
}
