/*
 * Either still loading, or ready with a temperature and its trend.
 */
package temperature.trend

sealed class TrendState {
  object LoadingState : TrendState()
  data class Ready(
    val temperatureWithTrend: TemperatureWithTrend
  ) : TrendState()
}
