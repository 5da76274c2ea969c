/*
 * Writes one logged-user snapshot row when the database is created, but only if the account check
 * reports a logged-in user. The row holds a type id, the clock's current millis and a protobuf
 * snapshot serialized to bytes.
 */
package app.snapshot

import account.dependant.UserManagerFlow
import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.ContentValues
import app.log2.ObdDetailEvent
import com.pelrano.selterix.ss3.es.genproto.DTOs
import java.time.Clock

class SnapshotWriter(
    private val isAccountLoggedSingler: UserManagerFlow,
    private val clock: Clock
) {

    fun onCreate(db: SupportSQLiteDatabase) {
        insertSnapshot(db)
    }

    private fun insertSnapshot(db: SupportSQLiteDatabase) {
        // Waits synchronously for the logged-in check. When the check reports false, no row is
        // written.
        if (!isAccountLoggedSingler.self().withErrorLogging().blockingGet()) return

        // The nested LoggedUserDTO is built with no fields set.
        val snapshot =
            DTOs.LoggedUserSnapshotDTO.newBuilder()
                .setLoggedUser(
                    DTOs.LoggedUserDTO.newBuilder()
                        .build()
                )
                .build()

        val values =
            ContentValues().apply {
                put("type", ObdDetailEvent.LOGGED_USER.typeId)
                // Uses the injected Clock so tests can fix the timestamp.
                put("timestamp", clock.millis())
                put("snapshot", snapshot.toByteArray())
            }

        db.insert("snapshot", 2, values)
    }
}
