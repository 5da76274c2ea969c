/*
 * Forwards calls from the AnalyticsTracker interface to a Segment Analytics instance. Events and
 * trait maps pass through a private extension that drops null entries before turning the map into
 * JSON. Events from track and the session identify both carry the configured App ID. setSession
 * gets its id from the account repository through ensureMixpanelIdentity, and that one id is used
 * for both the alias and the identify.
 */
package app.analytics

import app.account2.AccountRepository
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.utilities.toJsonElement as segmentJsonOf
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

public class SegmentTracker(
    private val analytics: Analytics,
    private val appId: String,
    private val accountStore: AccountRepository
): AnalyticsTracker {

    override fun reset() {
        analytics.flush()
    }

    override suspend fun identify(userInfo: TrackingUserInfo) {
        analytics.identify(buildUserTraits(userInfo))
        accountStore.setMixpanelOptedOut()
    }

    /**
     * The id is fetched before either call so the optional alias and the identify both get the same
     * value; when loggedIn is false, only identify runs.
     */
    override suspend fun setSession(loggedIn: Boolean) {
        val distinctId = accountStore.ensureMixpanelIdentity()
        if (loggedIn) analytics.alias(distinctId)
        analytics.identify(distinctId, buildJsonObject {
            put("device_id", distinctId)
            put("App ID", appId)
        })
    }

    override fun track(trackable: EventPayload) {
        val props = buildMap {
            putAll(trackable.params)
            // App ID is put after the params, so it replaces any "App ID" key the payload already
            // had; for example {"App ID" to "x", "screen" to "home"} is sent as {"App ID" to
            // appId, "screen" to "home"}.
            put("App ID", appId)
        }

        analytics.track(trackable.eventName, props.toJsonElement(), JsonElement.serializer(), null)
    }

    override fun updateProperties(properties: UserTrackableProperties) {
        sendTraits(properties.toPropertyMap())
    }

    /**
     * Null fields here go through put with a nullable String and are written as JSON null rather
     * than left out, unlike the maps passed to toJsonElement.
     */
    private fun buildUserTraits(userInfo: TrackingUserInfo): JsonObject {
        return buildJsonObject {
            put("email", userInfo.email)
            put("firstName", userInfo.givenName)
            put("lastName", userInfo.familyName)
            put("signup_type", userInfo.signupType)
        }
    }

    private fun sendTraits(traits: Map<String, Any?>) {
        analytics.identify(
            traits.toJsonElement(), JsonElement.serializer(), null
        )
    }

    // Entries with null values are left out of the JSON.
    private fun Map<String, Any?>.toJsonElement(): JsonElement {
        val nonNullMap = this.filterValues { it != null }
        return nonNullMap.segmentJsonOf()
    }
}
