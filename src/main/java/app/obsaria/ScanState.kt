/*
 * Scan and upload states; only RemoteRequestFailed carries data: the MAC to retry and whether a
 * retry runs.
 */
package app.obsaria

import identifiers.MacAddress

sealed class ScanState {

  data object Scanning : ScanState()

  data object Found : ScanState()

  data object MultipleFound : ScanState()

  data object NotFound : ScanState()

  data class RemoteRequestFailed(
      val isRetryInProgress: Boolean,
      val foundDeviceMacAddress: MacAddress,
  ) : ScanState()
}
