package account

/** Collects the user's devices, family and products and tracks them as user properties. */
interface UserPropertiesCollector {
    suspend fun collectUserProperties()
}
