/*
 * Declares a class with no members except an empty companion object.
 */
package app.identity

class IdentityConstants {
    companion object
}
