/*
 * A function that ignores its argument and always returns null.
 */
package app.appdistribution

object NullSelector : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
