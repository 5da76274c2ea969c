/*
 * Keeps the ei.a_2 passed in and an initially empty HashMap.
 */
package ii

class a_2(_koin: ei.a_2) {
    private val a: ei.a_2 = _koin
    private val b: HashMap<Any, Any> = HashMap()
}
