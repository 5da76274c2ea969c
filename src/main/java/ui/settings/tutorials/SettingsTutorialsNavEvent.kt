package ui.settings.tutorials

/**
 * What the tutorials list content reports: [StringHolder] is the toolbar's back icon, the others
 * are its tutorial buttons (the screen maps each to one view model call).
 */
sealed interface SettingsTutorialsNavEvent {
    data object StringHolder : SettingsTutorialsNavEvent
    data object SceneState : SettingsTutorialsNavEvent
    data object SecondItem : SettingsTutorialsNavEvent
    data object ThirdItem : SettingsTutorialsNavEvent
    data object FourthItem : SettingsTutorialsNavEvent
    data object FifthItem : SettingsTutorialsNavEvent
    data object SixthItem : SettingsTutorialsNavEvent
}
