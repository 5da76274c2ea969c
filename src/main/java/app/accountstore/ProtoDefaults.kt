/*
 * Single source of the empty account proto, used as the default value and as the corruption
 * replacement.
 */
package app.accountstore

import datastore.AccountDataStore

object ProtoDefaults {
    fun defaultInstance(): AccountDataStore = AccountDataStore.getDefaultInstance()
}
