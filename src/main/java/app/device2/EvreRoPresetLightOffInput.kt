/*
 * Marks the light-off choice; its only field defaults to Absent, so it can be built with no
 * arguments.
 */
package app.device2

import com.apollographql.apollo.api.Optional

data class EvreRoPresetLightOffInput(
    val _dummy: Optional<Boolean?> = Optional.Absent,
)
