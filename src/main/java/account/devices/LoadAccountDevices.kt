/*
 * As an account load task, loadDevices returns whatever isSwingTutorialCompleted reports from the
 * injected TutorialStateStore.
 */
package account.devices

import account.store.TutorialStateStore
import app.soothing3.AccountLoadTask

internal class LoadAccountDevices(
    private val accountSoothingDevicesStore: TutorialStateStore,
) : AccountLoadTask {
    override suspend fun loadDevices() = accountSoothingDevicesStore.isSwingTutorialCompleted()
}
