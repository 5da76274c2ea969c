// Stand-in for an Android process's working directory, which is "/" on a device and the build's
// directory on Robolectric's JVM host. Nordic's DFU library (ArchiveInputStream.validateFilename)
// names each entry of a firmware ZIP by its canonical path less the leading "/": on the host that
// gives "work/.../application.bin", and the update finds no application in the archive. Here the
// entry is resolved against "/", as in the app's process, with the library's check that it stays
// inside the target directory. Registered for every test in robolectric.properties, which also has
// Robolectric instrument the library's package so that the shadow reaches it.
package stubs.host

import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "no.nordicsemi.android.dfu.internal.ArchiveInputStream", isInAndroidSdk = false)
class ArchiveRoot {
    @Implementation
    fun validateFilename(filename: String, intendedDir: String): String {
        val path = File("/", filename).canonicalPath
        check(path.startsWith(File("/", intendedDir).canonicalPath)) { "File is outside extraction target directory." }
        return path.substring(1)
    }
}
