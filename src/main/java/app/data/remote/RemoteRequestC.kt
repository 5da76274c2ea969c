package app.data.remote

/**
 * Adds a soothing handle with the name [name] and MAC address [macAddress] to the family.
 * RemoteRequestSender.java is its decompiled form.
 */
interface RemoteRequestC {
    suspend fun sendRequest(name: String, macAddress: String)
}
