/*
 * Combined alarm state and connection flag, compared as one value.
 */
package app.home.root

data class ZensaBexAndAnyDevice(
    val zensaBexState: ZensaBexState,
    val hasAnyConnectedDevice: Boolean
)
