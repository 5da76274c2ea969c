package Xf

/**
 * Membership and removal are final and go through f and g.
 */
abstract class a_2<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return f(element)
    }

    final override fun remove(element: E): Boolean {
        return g(element)
    }

    // Checks whether the given entry is present.
    abstract fun f(entry: Map.Entry<K, V>): Boolean

    // Removes the given entry, returning whether anything was removed.
    abstract fun g(entry: Map.Entry<K, V>): Boolean
}
