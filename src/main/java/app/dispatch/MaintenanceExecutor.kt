package app.dispatch

/** Periodic upkeep that runs only while the projection is idle: started when idle, stopped when busy. */
interface MaintenanceExecutor {
    fun start()

    fun stop()
}
