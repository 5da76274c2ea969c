package app.rx2

import java.util.Properties

/**
 * The settings that ship with the app, read from `app-config.properties` on the class path.
 */
class AppConfig {

    fun frontApiUrl(): String = get("frontApiUrl")

    fun accountApiUrl(): String = get("accountApiUrl")

    /** The help desk's base URL; `%s` in it takes the help-desk domain that Remote Config names. */
    fun helpDeskApiUrl(): String = get("helpDeskApiUrl")

    fun mixpanelToken(): String = get("mixpanelToken")

    fun segmentToken(): String = get("segmentToken")

    fun showFeaturedTab(): Boolean = get("showFeaturedTab").toBoolean()

    fun showFirebaseFeedback(): Boolean = get("showFirebaseFeedback").toBoolean()

    private fun get(key: String): String =
        settings.getProperty(key) ?: throw IllegalStateException("Missing setting $key in $FILE")

    private companion object {
        const val FILE = "app-config.properties"

        val settings: Properties by lazy {
            Properties().apply {
                val stream = AppConfig::class.java.classLoader!!.getResourceAsStream(FILE)
                    ?: throw IllegalStateException("$FILE is not on the class path")
                stream.use { load(it) }
            }
        }
    }
}
