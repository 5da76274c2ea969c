/*
 * Holds the onboarding flag and an optional product for the children list.
 */
package app.garvenex.list

import app.soothing.mode.Product

data class ChildrenListParameters(
    val isOnboarding: Boolean,
    val product: Product?,
)
