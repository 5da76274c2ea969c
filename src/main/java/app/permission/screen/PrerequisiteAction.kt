package app.permission.screen

import permission.PermissionId

/**
 * Either resolve one permission by id, or continue with no payload.
 */
public sealed interface PrerequisiteAction {

  public data class Resolve(val permissionsId: PermissionId) : PrerequisiteAction

  public data object Continue : PrerequisiteAction
}
