// Stand-in for the kernel's abstract local socket names behind android.net.LocalServerSocket, which
// Robolectric's JVM host lacks: one holder per name, as binding the name allows. Registered for every
// test in robolectric.properties.
package stubs.host

import android.net.LocalServerSocket
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocalServerSocket::class)
class LocalSocketNames {
    private var name: String? = null

    @Implementation
    fun __constructor__(name: String) {
        if (!held.add(name)) throw IOException("$name is bound")
        this.name = name
    }

    @Implementation
    fun close() {
        name?.let(held::remove)
        name = null
    }

    companion object {
        val held: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}
