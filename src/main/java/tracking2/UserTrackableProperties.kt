/*
 * Carries a user's counts of devices, products and each accessory kind, plus the user's language,
 * as one immutable value.
 */
package tracking2

data class UserTrackableProperties(

    val devicesCount: Int,
    val productsCount: Int,
    val chestClipsCount: Int,
    val ss3ChestClipsCount: Int,
    val ss2ChestClipsCount: Int,
    val obdsCount: Int,
    val soothingHandlesCount: Int,
    val familyMembersCount: Int,
    val garveNexCount: Int,
    val userLanguage: String

) {
}
