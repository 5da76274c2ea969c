package screenevents

import tracking2.SceneBase

/** A settings screen shown to the user, tracked as a screen view named by [key]. */
class SettingsScreenOpen(override val key: String) : SceneBase
