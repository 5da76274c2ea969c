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
