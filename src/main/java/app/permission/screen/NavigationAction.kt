/*
 * Defines the closed set of navigation actions; the three permission cases carry the permission
 * they target, while GoBack and NavigationButtonAction carry no data.
 */
package app.permission.screen

import app.permission.Permission as PermissionId

public sealed interface NavigationAction {
  public data object GoBack : NavigationAction

  public data object NavigationButtonAction : NavigationAction

  public data class ResolvePermission(val permissionId: PermissionId) : NavigationAction

  public data class TogglePermissionExpansion(val permissionId: PermissionId) : NavigationAction

  public data class UnblockPermission(val toPermissionId: PermissionId) : NavigationAction
}
