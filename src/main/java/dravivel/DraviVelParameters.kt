package dravivel

import evrero.EvreRoIdentifier

/** The parameters of the cry-detection bottom sheet: the handle it controls. */
data class DraviVelParameters(val identifier: EvreRoIdentifier)
