// Stand-in for the system's starting and binding of services, which Robolectric's JVM host lacks:
// it only records a started service and hands a client that binds one a null binder and no
// component. Here the first bind of a library's service (Room's invalidation service) creates it,
// as the system would, and each client gets its binder; and a start of one of the app's own
// services that the manifest runs in a process of its own (InternalBluetoothService) starts that
// process: it is listed among the running processes, the modules App loads in it join the JVM's one
// Koin (both processes share this JVM and its statics), the service is created on the main thread,
// and a later bind gets its binder. Registered for every test in robolectric.properties.
package stubs.host

import android.app.ActivityManager
import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.di2.AppModule4
import app.di2.AppModule3
import app.di2.AppModuleKt2
import app.di2.AppModules
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

@Implements(Instrumentation::class)
class BoundServices : ShadowInstrumentation() {
    private val binders = ConcurrentHashMap<ComponentName, IBinder>()
    private val ownProcess = ConcurrentHashMap<ComponentName, Service>()

    /** The app's own-process services started so far: a test ends their work before its Koin stops. */
    val ownProcessServices: Collection<Service> get() = ownProcess.values

    override fun startService(intent: Intent): ComponentName? {
        val component = super.startService(intent) ?: return null
        val app = RuntimeEnvironment.getApplication()
        val process = runCatching { app.packageManager.getServiceInfo(component, 0).processName }.getOrNull()
        val activity = app.getSystemService(ActivityManager::class.java)!!
        val processes = activity.runningAppProcesses.orEmpty()
        if (process == null || process == app.packageName || processes.any { it.processName == process }) return component
        // Another pid: the process that asked keeps its own name.
        val pid = (processes.maxOfOrNull { it.pid } ?: 0) + 1
        shadowOf(activity).setProcesses(processes + ActivityManager.RunningAppProcessInfo(process, pid, arrayOf(app.packageName)))
        @Suppress("UNCHECKED_CAST")
        val service = (Class.forName(component.className) as Class<Service>).getDeclaredConstructor().newInstance()
        ownProcess[component] = service
        // Posted before any bind's callback, so a client gets the binder of a created service.
        Handler(Looper.getMainLooper()).post {
            // App.configureKoin's modules for the service's process.
            loadKoinModules(listOf(AppModules.createAppModule(), AppModule3.createModule(), AppModuleKt2.createModule(), AppModule4.appModule()))
            ServiceController.of(service, intent).create().startCommand(0, 1)
        }
        return component
    }

    override fun getServiceConnectionDataWrapper(intent: Intent): ServiceConnectionDataWrapper {
        val given = super.getServiceConnectionDataWrapper(intent)
        val component = intent.component
        if (given.binderForBindService != null || component == null) return given
        ownProcess[component]?.let { return ServiceConnectionDataWrapper(component, it.onBind(intent)) }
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
