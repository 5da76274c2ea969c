package app.analytics3.sunset

import tracking2.EventPayload

/** The SS2 sunset banner on the dashboard: shown, and its link opened. */
sealed class SS2SunsetBannerEvent(override val eventName: String) : EventPayload {
    data object BannerShown : SS2SunsetBannerEvent("ss2-sunset-banner-shown")
    data object BannerClicked : SS2SunsetBannerEvent("ss2-sunset-banner-clicked")
}
