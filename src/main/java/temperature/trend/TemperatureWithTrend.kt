/*
 * Pairs a temperature with the trend direction computed for it.
 */
package temperature.trend

import app.alarm.view.Temperature

data class TemperatureWithTrend(
  val temperature: Temperature,
  val trend: TrendDirection
)
