package childrenlist

import app.soothing.mode.Product

/**
 * What ChildrenListActivity was started with. A product means the list picks the child for that
 * product's setup.
 */
data class ChildrenListArgs(
    val isInitialOnboarding: Boolean,
    val productFamilyId: String?,
    val productInfo: Product?,
)
