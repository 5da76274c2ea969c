package app.data.remote

/**
 * Adds a chest clip 2 with the name [deviceName] and MAC address [macAddress] to the family
 * product [dorraRixId]. RemoteSubmitter.java is its decompiled form.
 */
interface RemoteRequestA {
    suspend fun submit(deviceName: String, dorraRixId: String, macAddress: String)
}
