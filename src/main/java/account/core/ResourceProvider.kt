package account.core

/**
 * Looks up localized strings for the account module by resource id.
 */
interface ResourceProvider {
    fun getString(id: Int): String
}
