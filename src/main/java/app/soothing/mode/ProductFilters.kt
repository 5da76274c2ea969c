/*
 * Extension predicates on Product that check whether a slug is among its categories and whether
 * any help content exists.
 */
package app.soothing.mode

fun Product.hasSlug(slug: String): Boolean {
    return slug in categories
}

fun Product.hasLocationInfo(): Boolean {
    return manual != null || faq != null || video != null
}

fun Product.hasCarSeat(): Boolean {
    return hasSlug("car_seat")
}

fun Product.hasHomegoods(): Boolean {
    return hasSlug("homegoods")
}
