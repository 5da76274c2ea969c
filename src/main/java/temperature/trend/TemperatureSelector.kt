package temperature.trend

import app.alarm.view.Temperature
import kotlin.math.abs

/**
 * Returns the temperature deviating most from 21 °C, or null if the list is empty.
 */
fun List<Temperature>.selectClosestTemperature(): Temperature? {
  // On a tie, the first of the equally distant temperatures in list order wins.
  return maxByOrNull { abs(it.temperatureCelsius - 21f) }
}
