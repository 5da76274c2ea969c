package app.navigation.core

/**
 * A destination that hands a result of type [T] back to the entry that opened it (see
 * navigateForResult / setResultForCurrent). The result is stored under [routeKey] in the opener's
 * saved state.
 */
interface NavRoute<T> {
    fun resultClass(): Class<T>

    fun routeKey(): String = javaClass.name
}
