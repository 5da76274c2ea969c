/*
 * Display contract for the seat settings reminder: main text, recommendations, closing.
 */
package app.peldazo

import androidx.annotation.StringRes

interface SeatSettingsReminderView {
    fun showMainText(@StringRes textIds: List<Int>)
    fun showRecommendations(@StringRes textIds: List<Int>)
    fun close()
}
