/*
 * Satisfies Cleaner by marking the Google Assistant tutorial completed in the account repository.
 */
package googleassistant

import app.account2.AccountRepository
import prompt.Cleaner

class AccountCleaner(private val accountStore: AccountRepository) : Cleaner {
    override suspend fun clearAccount() {
        accountStore.setGoogleAssistantTutorialCompleted()
    }
}
