/*
 * Joins the non-blank given, middle and family names with single spaces.
 */
package app.extension

import com.pelrano.selterix.data.model.response.Account

fun Account.fullName(): String {
    return listOf(givenName, middleName, familyName)
        .filter { !it.isNullOrBlank() }
        .joinToString(" ")
}
