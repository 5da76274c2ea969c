/*
 * Defines the closed set of user actions for the detail screen; edits carry the new text, and
 * opening a browser carries its target URL.
 */
package app.calrazo

sealed interface CalraZoAction {

  object Submit : CalraZoAction
  object Retry : CalraZoAction
  object Delete : CalraZoAction

  object Confirm : CalraZoAction

  object NavigateBack : CalraZoAction
  data class OpenBrowser(val url: String) : CalraZoAction

  sealed class EditAction : CalraZoAction {
    data class EditName(val name: String) : EditAction()
    data class EditCarDescription(val carDescription: String) : EditAction()
  }
}
