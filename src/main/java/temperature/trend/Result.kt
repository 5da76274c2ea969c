/*
 * Holds separate display states for the notification and the popup.
 */
package temperature.trend

internal data class Result(
  val showNotification: DisplayState,
  val showPopup: DisplayState
)
