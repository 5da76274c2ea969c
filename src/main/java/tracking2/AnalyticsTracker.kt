package tracking2

/**
 * An analytics backend; the app talks to all of them through one composite instance.
 */
interface AnalyticsTracker {
    /** Forgets the signed-in user. */
    fun reset()

    suspend fun identify(info: TrackingUserInfo)

    suspend fun setSession(loggedIn: Boolean)

    fun track(trackable: EventPayload)

    fun updateProperties(properties: UserTrackableProperties)
}
