package app.childprofile

import java.time.LocalDate

/**
 * A representation of details that make up a child profile.
 */
data class ChildProfileDetails(
    val name: String,
    val birthday: LocalDate,
    val heightCm: Double?,
    val weightKg: Double?
)

/** The event attributes of a child profile: the given details, without the child's name. */
internal fun ChildProfileDetails.toAttributes(): Map<String, Any> = buildMap {
    put("birthday", birthday.toString())
    heightCm?.let { put("height_cm", it) }
    weightKg?.let { put("weight_kg", it) }
}
