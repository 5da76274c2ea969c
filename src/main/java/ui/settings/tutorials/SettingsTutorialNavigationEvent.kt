package ui.settings.tutorials

/**
 * What the tutorials list asks its host to open: [Title] is the toolbar's back icon, the others
 * are the list's tutorial buttons.
 */
sealed interface SettingsTutorialNavigationEvent {
    data object Title : SettingsTutorialNavigationEvent
    data object First : SettingsTutorialNavigationEvent
    data object Second : SettingsTutorialNavigationEvent
    data object Third : SettingsTutorialNavigationEvent
    data object Fourth : SettingsTutorialNavigationEvent
    data object Fifth : SettingsTutorialNavigationEvent
    data object Sixth : SettingsTutorialNavigationEvent
}
