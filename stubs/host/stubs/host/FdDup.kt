// Stand-in for the kernel's dup(2) behind android.system.Os.dup, which Robolectric's JVM host lacks
// (libcore's native Linux.dup gives null there, and ExifInterface reading a picked photo's
// descriptor then fails): the host has no call to duplicate a descriptor, so the descriptor itself
// is handed back. Libcore's Os is a BlockGuardOs, whose shadow must be this one's subclass for the
// inherited dup to reach it; it keeps Robolectric's no-op close. Both registered for every test in
// robolectric.properties.
package stubs.host

import java.io.FileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "libcore.io.ForwardingOs", isInAndroidSdk = false)
open class FdDup {
    @Implementation
    fun dup(fd: FileDescriptor): FileDescriptor = fd
}

@Implements(className = "libcore.io.BlockGuardOs", isInAndroidSdk = false)
class BlockGuardOsFd : FdDup() {
    @Implementation
    fun close(fd: FileDescriptor) {}
}
