/*
 * Answers whether prerequisites are met by asking the permission requester for its status in the
 * held context; invoking the object as a function runs the same check.
 */
package soothing.prerequisite

import android.content.Context
import app.bluetooth.BluetoothReadinessProvider
import app.permission.PermissionRequester
import app.soothing3.PrerequisiteCheck

class PrerequisiteChecker(
    private val prerequisiteManager: PermissionRequester,
    private val context: Context,
) : PrerequisiteCheck, BluetoothReadinessProvider {
    override suspend fun checkPrerequisites(): Boolean {
        return prerequisiteManager.checkStatus(context).arePrerequisitesMet
    }

    override suspend fun invoke(): Boolean = checkPrerequisites()
}
