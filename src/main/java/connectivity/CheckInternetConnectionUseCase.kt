package connectivity

import cache.ConnectionChecker

/** Whether the device can reach the internet now. */
class CheckInternetConnectionUseCase(private val connectionChecker: ConnectionChecker) {
    operator fun invoke(): Boolean = connectionChecker.isConnected()
}
