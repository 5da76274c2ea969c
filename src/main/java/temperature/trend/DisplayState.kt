/*
 * Either hidden, or shown with the temperature to display.
 */
package temperature.trend

import app.alarm.view.Temperature

internal sealed class DisplayState {
  object HiddenState : DisplayState()
  data class Show(public val temperature: Temperature) : DisplayState()
}
