/*
 * A composable helper that turns any value into its display string with toString.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.runtime.Composable

internal object DongleInputToStringLambda {

  @Composable
  fun content(it: Any): String = it.toString()
}
