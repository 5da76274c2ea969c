/*
 * Supplies the empty account store used as default and corruption replacement.
 */
package login.account

import proto.LoginKitAccountDataStore

object AccountDefaults {

    fun getDefaultAccount(): LoginKitAccountDataStore {
        return LoginKitAccountDataStore.getDefaultInstance()
    }
}
