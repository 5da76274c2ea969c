package com.pelrano.selterix.shared.family.api.exception

/**
 * Thrown when no family is present for a user.
 *
 * @param userEmail = the user for whom no family is present
 */
class FamilyNotPresentException(userEmail: String) :
    Exception("Family not present for user: $userEmail") {
}
