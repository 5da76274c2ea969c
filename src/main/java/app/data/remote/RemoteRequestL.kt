package app.data.remote

/**
 * Gives the family's named device [productId] the name [displayedName]. RemoteExecutor.java is its
 * decompiled form.
 */
interface RemoteRequestL {
    suspend fun execute(productId: String, displayedName: String)
}
