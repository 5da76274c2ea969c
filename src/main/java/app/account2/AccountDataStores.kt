package app.account2

import Eg.M_2
import Eg.T0_2
import Eg.b0_2
import android.content.Context
import datastore.Settings
import java.io.File
import v2.a_2
import w2.h_2
import w2.w_2
import x2.b_2

/**
 * Renaming this file leaves settings saved under the old name unread.
 */
private val accountDataStore = "app_account_data_store.pb"

/**
 * Builds a Settings store over that file, using AccountDataSerializer for the bytes.
 */
fun createAccountDataStore(context: Context): h_2<Settings> {
    return w_2.b(
        AccountDataSerializer,
        // Corrupted data is replaced with the defaults
        corruptionHandler = b_2 { defaultAccountData() },
        scope = M_2.a(b0_2.b().U(T0_2.b(null, 1, null))),
        produceFile = { context.accountDataFile }
    )
}

private val Context.accountDataFile: File
    get() = a_2.a(this, accountDataStore)
