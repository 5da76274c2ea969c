/*
 * Declares one object per channel, each passing NamedOrdinal a fixed id string and a string
 * resource for its name.
 */
package app.alert.channel

import com.pelrano.selterix.R

object Battery : NamedOrdinal("battery", R.string.notification_channel_battery_alert)

/**
 * ChooseCarDescription, ConnectedToDifferentCar and TakeBreak keep distinct ids but share the
 * take_break name resource.
 */
object ChooseCarDescription : NamedOrdinal("choose_car_description", R.string.notification_channel_take_break)

object ClipBuckled : NamedOrdinal("clip_buckled", R.string.notification_channel_buckled)

object ClipUnbuckled : NamedOrdinal("clip_unbuckled", R.string.notification_channel_unbuckled)

object ConnectedToDifferentCar : NamedOrdinal("connected_to_different_car", R.string.notification_channel_take_break)

object FamilyZensaBex : NamedOrdinal("family_child_alone", R.string.notification_channel_family_child_alone)

object LeftKidInRunningCar : NamedOrdinal("left_kid_in_running_car", R.string.notification_channel_left_kid_in_running_car)

object NumberOfClips : NamedOrdinal("number_of_clips", R.string.notification_channel_number_of_clips)

object Permanent : NamedOrdinal("permanent", R.string.notification_channel_permanent)

/**
 * System has no name string of its own and uses the app name resource.
 */
object System : NamedOrdinal("system", R.string.app_name)

object TakeBreak : NamedOrdinal("take_break", R.string.notification_channel_take_break)

object Temperature : NamedOrdinal("temperature", R.string.notification_channel_temperature_alert)

/**
 * ZensaBex and FamilyZensaBex differ in both their id and their name resource.
 */
object ZensaBex : NamedOrdinal("child_alone", R.string.notification_channel_child_alone)
