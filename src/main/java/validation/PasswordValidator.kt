/*
 * Accepts a password on length alone: eight or more characters passes.
 */
package validation

class PasswordValidator() {

    fun isPasswordValid(password: String): Boolean {
        return password.length >= 8
    }
}
