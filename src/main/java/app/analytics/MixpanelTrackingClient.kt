/*
 * Sends analytics to Mixpanel people profiles and events, tagging both with the app ID. setSession
 * fixes the distinct ID taken from the account repository, and identify fills the profile with
 * email, name and signup type. track sends events, and reset unsets the profile fields and flushes
 * queued data.
 */
package app.analytics

import app.account2.AccountRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

class MixpanelTrackingClient(
    private val mixpanel: MixpanelAPI,
    private val appId: String,
    private val accountStore: AccountRepository,
) : AnalyticsTracker {

    private fun buildUserProfile(info: TrackingUserInfo): JSONObject {
        return JSONObject(
            mapOf(
                "\$email" to info.email,
                "\$name" to info.fullName,
                "signup_type" to info.signupType,
            )
        )
    }

    private fun registerSuperProperties(map: Map<String, Any?>) {
        mixpanel.people.set(JSONObject(map))
    }

    override fun reset() {
        mixpanel.people.unset("\$email")
        mixpanel.people.unset("\$name")
        mixpanel.people.unset("signup_type")
        mixpanel.people.unset("id")
        mixpanel.flush()
    }

    override suspend fun identify(info: TrackingUserInfo) {
        mixpanel.people.set(buildUserProfile(info))
        accountStore.setMixpanelOptedOut()
    }

    override suspend fun setSession(loggedIn: Boolean) {
        val id = accountStore.ensureMixpanelIdentity()
        if (loggedIn) {
            // Only a logged-in session aliases the stored ID before identify, which links it to
            // the current distinct ID.
            mixpanel.alias(id, null)
        }
        mixpanel.identify(id)
        mixpanel.people.set("\$device_id", id)
        mixpanel.people.set("App ID", appId)
    }

    override fun track(trackable: EventPayload) {
        // Map plus puts App ID last, so it replaces any event parameter of the same name.
        val props = trackable.params + mapOf("App ID" to appId)
        mixpanel.track(trackable.eventName, JSONObject(props))
    }

    override fun updateProperties(properties: UserTrackableProperties) {
        registerSuperProperties(properties.toPropertyMap())
    }
}
