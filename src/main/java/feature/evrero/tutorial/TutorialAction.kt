/*
 * Navigation events the tutorial view model sends to its screen.
 */
package feature.evrero.tutorial

sealed class TutorialAction {
    data object Continue : TutorialAction()
    data object Skip : TutorialAction()
    data object BackClick : TutorialAction()
}
