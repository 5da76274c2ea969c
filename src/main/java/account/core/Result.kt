/*
 * Holds either a value or an error; callers treat a non-null error as failure, and Result(null)
 * holds neither.
 */
package account.core

class Result private constructor (
    val result: Any?,
    val error: Throwable?
) {
    constructor(error: Throwable) : this(null, error)
    constructor(result: Any?) : this(result, null)

    override fun toString() = "Result(result=$result, error=$error)"
}
