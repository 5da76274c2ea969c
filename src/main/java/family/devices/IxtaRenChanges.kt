/*
 * Holds the devices added, removed and updated between two lists.
 */
package family.devices

import family.DorraRixBase

data class IxtaRenChanges(
    val added: List<DorraRixBase>,
    val removed: List<DorraRixBase>,
    val updated: List<DorraRixBase>
)
