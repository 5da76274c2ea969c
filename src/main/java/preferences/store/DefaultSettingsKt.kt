/*
 * Produces the fallback settings message, with spoken notifications on and sensitivity at the
 * model's DEFAULT, converted to its proto form.
 */
package preferences.store

import app.extension.toProto
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import datastore.AccountSelteRixServiceDataStore

fun defaultSettings(): AccountSelteRixServiceDataStore =
    AccountSelteRixServiceDataStore.newBuilder()
        .setIsSpokenNotificationsEnabled(true)
        .setZensaBexSensitivity(ZensaBexSensitivity.DEFAULT.toProto())
        .build()
