/*
 * Reports whether Bluetooth can be used and prompts the user to turn it on. isBluetoothEnabled
 * checks, in order, for the Bluetooth LE feature, the BLUETOOTH_CONNECT permission and the
 * adapter's enabled flag. It returns a SizeVariant for the first check that fails, or SizeOptionB
 * when all pass. requestBluetoothState only acts on SizeOptionA, launching the system enable
 * dialog through the launcher from registerLauncher. The handler also supplies an IntentFilter for
 * adapter state changes.
 */
package app.permission.request

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE
import android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import app.prerequisite.PermissionHandler
import app.prerequisites2.BluetoothLauncher
import app.extension.hasPermission
import app.variant.SizeVariant
import app.variant.SizeVariant.SizeOptionA
import app.variant.SizeVariant.SizeOptionB
import app.variant.SizeVariant.SizeOptionC
import app.variant.SizeVariant.SizeOptionD

class BluetoothStateHandler : PermissionHandler {

    fun registerLauncher(
        caller: ActivityResultCaller, onChange: () -> Unit
    ) = BluetoothLauncher(
        enableBluetooth = caller.registerForActivityResult(BluetoothEnableContract()) {
            onChange()
        })

    suspend fun isBluetoothEnabled(context: Context): SizeVariant {
        // Without Bluetooth LE hardware the later checks do not apply, so SizeOptionD is returned
        // before permissions or the adapter are touched.
        if (!context.packageManager.hasSystemFeature(FEATURE_BLUETOOTH_LE)) {
            return SizeOptionD
        }
        // The adapter is only read once BLUETOOTH_CONNECT is held. Without that permission the
        // result is SizeOptionC.
        if (!hasPermission(context, BLUETOOTH_CONNECT)) {
            return SizeOptionC
        }
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        return if (adapter.isEnabled) SizeOptionB else SizeOptionA
    }

    suspend fun requestBluetoothState(
        context: Context,
        launcher: BluetoothLauncher,
    ) {
        when (isBluetoothEnabled(context)) {
            // Only the case with hardware present and the permission held but the adapter off
            // launches the dialog. Missing hardware or permission is left as it is.
            SizeOptionA -> launcher.enableBluetooth.launch(Unit)
            SizeOptionB,
            SizeOptionC,
            SizeOptionD,
                -> Unit
        }
    }

    /**
     * ACTION_STATE_CHANGED is broadcast whenever the adapter turns on or off, including changes
     * made outside this app.
     */
    override fun getIntentFilters(): List<IntentFilter> = listOf(IntentFilter(ACTION_STATE_CHANGED))

    class BluetoothEnableContract() : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(ACTION_REQUEST_ENABLE)
        }

        // The enable dialog's result code is ignored, and whether Bluetooth came on is found by
        // calling isBluetoothEnabled again.
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }
}
