/*
 * Calls setIsEvreRoTutorialCompleted on the injected TutorialStateStore whenever this account
 * clear task is invoked.
 */
package account.devices

import account.store.TutorialStateStore
import app.soothing3.AccountClearTask

internal class ClearAccountDevices(
    private val accountSoothingDevicesStore: TutorialStateStore,
) : AccountClearTask {
    override suspend operator fun invoke() {
        accountSoothingDevicesStore.setIsEvreRoTutorialCompleted()
    }
}
