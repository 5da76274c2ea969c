/*
 * Maps the user's tracked counts and language onto the trait names sent to analytics. Any of these
 * values may be null, and SegmentTracker drops those entries before sending.
 */
package app.analytics

import tracking2.UserTrackableProperties

fun UserTrackableProperties.toPropertyMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "Total Devices" to devicesCount,
        "Total Products" to productsCount,
        "Total SelteRix Clips" to chestClipsCount,
        "Total SelteRix3 Clips" to ss3ChestClipsCount,
        "Total SelteRix2 Clips" to ss2ChestClipsCount,
        "Total OBDs" to obdsCount,
        "Total SensorySoothe Handles" to soothingHandlesCount,
        "Total Family Members" to familyMembersCount,
        "Total Child Profiles" to garveNexCount,
        "Language" to userLanguage,
    )
}
