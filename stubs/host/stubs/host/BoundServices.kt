// Stand-in for the system's binding of the services that the libraries declare (Room's invalidation
// service), which Robolectric's JVM host lacks: it hands a client that binds a service a null
// binder and no component. Here the first bind creates the service, as the system would, and each
// client gets its binder. Registered for every test in robolectric.properties.
package stubs.host

import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

@Implements(Instrumentation::class)
class BoundServices : ShadowInstrumentation() {
    private val binders = ConcurrentHashMap<ComponentName, IBinder>()

    override fun getServiceConnectionDataWrapper(intent: Intent): ServiceConnectionDataWrapper {
        val given = super.getServiceConnectionDataWrapper(intent)
        val component = intent.component
        if (given.binderForBindService != null || component == null) return given
        if (component.className.startsWith(RuntimeEnvironment.getApplication().packageName)) return given
        val binder = binders.getOrPut(component) { create(component.className, intent) ?: return given }
        return ServiceConnectionDataWrapper(component, binder)
    }

    private fun create(name: String, intent: Intent): IBinder? {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Service>
        // The host runs a service's lifecycle on the main thread only; a client may bind from any.
        val service = if (Looper.myLooper() == Looper.getMainLooper()) {
            Robolectric.buildService(cls, intent).create().get()
        } else {
            cls.getDeclaredConstructor().newInstance()
        }
        return service.onBind(intent)
    }
}
