/*
 * Reports whether the entire string matches Android's standard email address pattern.
 */
package validation

import android.util.Patterns

class EmailValidator() {

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
