package prompt

/** Clears what a prompt stored for the account (googleassistant.AccountCleaner implements it). */
interface Cleaner {
    suspend fun clearAccount()
}
