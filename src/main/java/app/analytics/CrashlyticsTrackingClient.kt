/*
 * Mirrors analytics calls into Crashlytics so crash reports carry user context. identify writes
 * the user's email, name and signup type as custom keys, and reset overwrites those same three
 * keys. track appends each event as a log line, and updateProperties copies the account statistics
 * into custom keys. Session changes are ignored.
 */
package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

class CrashlyticsTrackingClient : AnalyticsTracker {
    override fun reset() {
        FirebaseCrashlytics.getInstance().setCustomKey("email", "")
        FirebaseCrashlytics.getInstance().setCustomKey("name", "")
        FirebaseCrashlytics.getInstance().setCustomKey("signup_type", "")
    }

    override suspend fun identify(info: TrackingUserInfo) {
        FirebaseCrashlytics.getInstance().setCustomKey("email", info.email)
        FirebaseCrashlytics.getInstance().setCustomKey("name", info.fullName)
        FirebaseCrashlytics.getInstance().setCustomKey("signup_type", info.signupType)
    }

    override suspend fun setSession(loggedIn: Boolean) = Unit

    override fun track(trackable: EventPayload) {
        // Each parameter value is turned into text; for example, event "open" with param
        // screen=home logs "TrackingEvent: open - {screen=home}".
        val eventProperties = trackable.params.map { it.key to it.value.toString() }.toMap()
        FirebaseCrashlytics.getInstance().log("TrackingEvent: ${trackable.eventName} - $eventProperties")
    }

    override fun updateProperties(properties: UserTrackableProperties) {
        // Each call overwrites the previous values under the same keys, so a report shows only the
        // latest statistics.
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_devices_count", properties.devicesCount)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_obds_count", properties.obdsCount)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_user_language", properties.userLanguage)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_ss3_chest_clips_count", properties.ss3ChestClipsCount)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_ss2_chest_clips_count", properties.ss2ChestClipsCount)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_soothing_handles_count", properties.soothingHandlesCount)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_chest_clips_count", properties.chestClipsCount)
        // The child profiles key takes its value from garveNexCount.
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_child_profiles_count", properties.garveNexCount)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_family_members_count", properties.familyMembersCount)
        FirebaseCrashlytics.getInstance().setCustomKey("user_data_statistics_products_count", properties.productsCount)
    }
}
