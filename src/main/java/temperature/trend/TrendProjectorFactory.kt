package temperature.trend

/**
 * Creates [TemperatureTrendProjector]s that share the same temperature level projector.
 */
class TrendProjectorFactory(
  private val temperatureLevelProjector: TemperatureStateMapper
) {
  /**
   * Creates a projector whose sample count and required trend velocity are derived from
   * the given configuration instance.
   */
  fun createProjector(temperatureTrendConfig: TemperatureTrendConfig): TemperatureTrendProjector =
    TemperatureTrendProjector(temperatureLevelProjector, temperatureTrendConfig)
}
