package app.scan

/** Joins the handle scan with the sensor status look-up; no caller asks it for more yet. */
class ScanCoordinatorImpl(
    private val nearbyDeviceScanner: NearbyDeviceScanner,
    private val sensorStatusUseCase: SensorStatusUseCase,
) : ScanCoordinator
