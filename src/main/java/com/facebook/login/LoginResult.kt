/*
 * Bundles a login's required access token, an optional authentication token, and the sets of
 * recently granted and denied permissions.
 */
package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult @JvmOverloads constructor(
  val accessToken: AccessToken,
  val authenticationToken: AuthenticationToken? = null,
  val recentlyGrantedPermissions: Set<String>,
  val recentlyDeniedPermissions: Set<String>,
)
