/*
 * Wraps an Int in an inline value class, so most uses are a plain Int at runtime. Its companion
 * exposes twelve named instances. Each getter goes to IntConstantsSource on every access instead
 * of caching, so the values are always whatever that object holds.
 */
package util.ints

@JvmInline
value class IntConstants(val value: Int) {
    /**
     * The named companion is reached from Java as IntConstantsHolder instead of Companion.
     */
    companion object IntConstantsHolder {
        val constantA: IntConstants
            get() = IntConstantsSource.constantA
        val constantB: IntConstants
            get() = IntConstantsSource.constantB
        val constantC: IntConstants
            get() = IntConstantsSource.constantC
        val constantD: IntConstants
            get() = IntConstantsSource.constantD
        val constantE: IntConstants
            get() = IntConstantsSource.constantE
        val constantF: IntConstants
            get() = IntConstantsSource.constantF
        val constantG: IntConstants
            get() = IntConstantsSource.constantG
        val constantH: IntConstants
            get() = IntConstantsSource.constantH
        val constantI: IntConstants
            get() = IntConstantsSource.constantI
        val constantJ: IntConstants
            get() = IntConstantsSource.constantJ
        val constantK: IntConstants
            get() = IntConstantsSource.constantK
        val constantL: IntConstants
            get() = IntConstantsSource.constantL
    }
}
