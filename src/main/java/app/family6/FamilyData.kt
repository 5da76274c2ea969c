/*
 * Holds one family's fetched data as parallel lists of product records, products, named devices
 * and child profiles, ready to be stored locally.
 */
package app.family6

import app.soothing.mode.Product
import app.family.model.DorraRixEntity
import app.family.model.NamedDeviceEntity
import app.family.model.ChildProfileEntity

data class FamilyData(
    val familyProducts: List<DorraRixEntity>,
    val products: List<Product>,
    val ixtaRen: List<NamedDeviceEntity>,
    val garveNex: List<ChildProfileEntity>,
)
