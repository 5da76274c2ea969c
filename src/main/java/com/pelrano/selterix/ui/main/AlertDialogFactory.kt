/*
 * Builds the specs for four in-car alert dialogs (take a break, too hot, too cold, unbuckled).
 * Each spec takes its title, description and Dismiss label from ResourceProvider, and its icon
 * from a drawable resource. Each one pairs the Dismiss button with the caller's callback. The tag
 * getters expose the tag constants so callers can match a dialog to the spec it came from.
 */
package com.pelrano.selterix.ui.main

import androidx.annotation.DrawableRes
import app.resources.ResourceProvider
import com.pelrano.selterix.R

/**
 * Holds no state of its own apart from the ResourceProvider, so each spec call reads the strings
 * afresh from it.
 */
class AlertDialogFactory(private val res: ResourceProvider) {

    /**
     * Tag strings written into each spec's tag field; the getters below return the take-break, hot
     * and cold values.
     */
    companion object {
        private const val takeBreakTag = "TAKE_BREAK"
        private const val hotTag = "CRITICAL_TEMPERATURE"
        private const val coldTag = "CRITICAL_TEMPERATURE"
    }

    /**
     * Returns the same constant that hotTemperatureSpec writes into its tag, so callers can
     * compare against it.
     */
    fun getHotTagValue() = hotTag
    fun getColdTagValue() = coldTag
    fun getTakeBreakTagValue() = takeBreakTag

    /**
     * The Dismiss label is paired with the caller's dismissFunction; with negative null, the
     * private handler stored as negativeFunction is never called.
     */
    fun takeBreakSpec(dismissFunction: (Any?) -> Unit) =
            DialogSpec(
                    title = res.getString(R.string.notification_channel_take_break),
                    description = res.getString(R.string.clipped_too_long),
                    image = R.drawable.ic_alert_take_break,
                    positive = res.getString(R.string.dismiss),
                    negative = null,
                    positiveFunction = dismissFunction,
                    negativeFunction = ::onTakeBreakDismiss,
                    tag = takeBreakTag
            )

    /**
     * Same shape as takeBreakSpec: only a Dismiss label is set, and dismissFunction becomes
     * positiveFunction.
     */
    fun hotTemperatureSpec(dismissFunction: (Any?) -> Unit) =
            DialogSpec(
                    title = res.getString(R.string.notification_channel_child_hot),
                    description = res.getString(R.string.temperature_too_high),
                    image = R.drawable.ic_alert_high_temperature,
                    positive = res.getString(R.string.dismiss),
                    negative = null,
                    positiveFunction = dismissFunction,
                    negativeFunction = ::onHotDismiss,
                    tag = hotTag
            )

    /**
     * Built like hotTemperatureSpec, but with the low-temperature strings and icon, and tagged
     * with coldTag.
     */
    fun coldTemperatureSpec(dismissFunction: (Any?) -> Unit) =
            DialogSpec(
                    title = res.getString(R.string.notification_channel_child_cold),
                    description = res.getString(R.string.temperature_too_low),
                    image = R.drawable.ic_alert_low_temperature,
                    positive = res.getString(R.string.dismiss),
                    negative = null,
                    positiveFunction = dismissFunction,
                    negativeFunction = ::onColdDismiss,
                    tag = coldTag
            )

    /**
     * Unlike the other three, the tag is an inline literal rather than a companion constant, and
     * no getter returns it.
     */
    fun unbuckledSpec(dismissFunction: (Any?) -> Unit) =
            DialogSpec(
                    title = res.getString(R.string.notification_channel_unbuckled),
                    description = res.getString(R.string.notification_clip_unbuckled),
                    image = R.drawable.ic_alert_unbuckled,
                    positive = res.getString(R.string.dismiss),
                    negative = null,
                    positiveFunction = dismissFunction,
                    negativeFunction = ::onUnbuckledDismiss,
                    tag = "CLIP_UNBUCKLED"
            )


    /**
     * Each of these four handlers has an empty body and is only passed as negativeFunction.
     */
    private fun onUnbuckledDismiss(any: Any?) {}

    private fun onTakeBreakDismiss(any: Any?) {}

    private fun onHotDismiss(any: Any?) {}

    private fun onColdDismiss(any: Any?) {}

    /**
     * Plain value holder consumed by whatever shows the dialog. None of the four specs here sets
     * payload, so it stays null; tag is set by every spec.
     */
    data class DialogSpec(
            val title: String,
            val description: String?,
            @DrawableRes val image: Int,
            val positive: String?,
            val negative: String?,
            val positiveFunction: (Any?) -> Unit,
            val negativeFunction: (Any?) -> Unit,
            val payload: Any? = null,
            val tag: String? = null
    )
}
