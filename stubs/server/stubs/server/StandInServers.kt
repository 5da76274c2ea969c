// Starts the server stand-ins (the app's servers can't be had here).
package stubs.server

import java.util.Properties

/**
 * Starts the stand-ins of the app's servers in this JVM, on the URLs of the app's own settings
 * (app-config.properties): the front GraphQL API, the account server and the help desk. Calling
 * [start] again does nothing; the servers live as long as the JVM.
 */
object StandInServers {

    private val settings = Properties().apply {
        StandInServers::class.java.classLoader.getResourceAsStream("app-config.properties")!!.use { load(it) }
    }

    val account = AccountServer(settings.getProperty("accountApiUrl"))
    val front = FrontApiServer(settings.getProperty("frontApiUrl"), account)
    val helpDesk = HelpDeskServer(settings.getProperty("helpDeskApiUrl"))

    private val stop = Runnable {
        account.stop()
        front.stop()
        helpDesk.stop()
    }

    /**
     * A JVM may hold this class more than once (the plain class path and each Robolectric sandbox
     * load their own copy): the copy that calls [start] last takes the ports over, so the servers
     * that answer are the ones whose state the caller sees.
     */
    @JvmStatic
    fun start() {
        val properties = System.getProperties()
        synchronized(properties) {
            val running = properties[RUNNING]
            if (running === stop) return
            (running as? Runnable)?.run()
            account.start()
            front.start()
            helpDesk.start()
            properties[RUNNING] = stop
        }
    }

    private const val RUNNING = "stubs.server.running"
}
