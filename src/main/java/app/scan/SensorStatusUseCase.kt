package app.scan

import sensor.mapping.SensorCatalog

/** Reads the sensors that the catalog's scanner sees; no caller asks it for more yet. */
class SensorStatusUseCase(private val sensorCatalog: SensorCatalog)
