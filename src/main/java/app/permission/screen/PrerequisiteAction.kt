/*
 * Closed set of prerequisite actions: resolve one given permission, or continue.
 */
package app.permission.screen

import app.permission.Permission

public sealed interface PrerequisiteAction {

  public data class ResolveAction(val permissionsId: Permission) : PrerequisiteAction

  public data object ContinueAction : PrerequisiteAction
}
