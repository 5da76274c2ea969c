/*
 * Vehicle record of brand, model and year; EMPTY holds blank strings and id 0.
 */
package com.pelrano.selterix.data.model.db

data class MyVehicle(
    val id: Int = 0,
    val brand: String,
    val model: String,
    val year: String
) {
    companion object {
        val EMPTY = MyVehicle(brand = "", model = "", year = "")
    }
}
