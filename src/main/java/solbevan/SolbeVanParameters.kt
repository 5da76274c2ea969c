package solbevan

import evrero.EvreRoIdentifier

/** The handle whose swing motion the sheet controls. */
data class SolbeVanParameters(
    val evreRoIdentifier: EvreRoIdentifier,
)
