package app.obsaria

/** One-shot navigation of the soothing home product discovery screen. */
sealed interface ObsaRiaProductAction {
    data object TutorialCompleted : ObsaRiaProductAction
    data object TutorialNotCompleted : ObsaRiaProductAction
    data object AddProductClicked : ObsaRiaProductAction
    data class DeviceSelected(val url: String) : ObsaRiaProductAction
    data object Dismiss : ObsaRiaProductAction
}
