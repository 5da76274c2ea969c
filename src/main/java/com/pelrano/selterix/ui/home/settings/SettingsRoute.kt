package com.pelrano.selterix.ui.home.settings

import tracking2.SceneBase

/**
 * Screens of the settings area as tracking scenes; each reports its route string as the scene key.
 */
sealed interface SettingsRoute : SceneBase {

    /** The tutorial screens: each route starts with "settings-" and ends with "-tutorial". */
    sealed interface SettingsTutorialRoute : SettingsRoute {
        object BassinetTutorialScreen : SettingsTutorialRoute {
            override val key: String = "settings-bassinet-tutorial"
        }

        object PlayardTutorialScreen : SettingsTutorialRoute {
            override val key: String = "settings-playard-tutorial"
        }

        object RockerTutorialScreen : SettingsTutorialRoute {
            override val key: String = "settings-rocker-tutorial"
        }

        object SwingTutorialScreen : SettingsTutorialRoute {
            override val key: String = "settings-swing-tutorial"
        }
    }

    data object SettingsScreen : SettingsRoute {
        override val key: String = "settings"

        override fun toString(): String = "Settings"
    }
}
