/*
 * Records a named device under a DorraRix with its MAC address, model and settings as one string;
 * unlike its sibling entities it is not Parcelable.
 */
package app.family.model

import family.DorraRixId
import family.NamedDeviceId
import family.ProductModel
import identifiers.MacAddress

data class NamedDeviceEntity(
    val id: NamedDeviceId,
    val dorraRixId: DorraRixId,
    val name: String,
    val macAddress: MacAddress,
    val namedDeviceType: ProductModel,
    val settings: String
)
