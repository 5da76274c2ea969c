/*
 * Holds whether the four gated tutorial buttons show, false by default.
 */
package ui.settings.tutorials

data class SettingsTutorialsState(
    val hasHomeGoodsEnabled: Boolean = false,
)
