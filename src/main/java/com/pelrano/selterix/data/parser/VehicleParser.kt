/*
 * Maps a JSON string onto a Vehicles wrapper with the injected Gson and returns only the wrapper's
 * vehicle list.
 */
package com.pelrano.selterix.data.parser

import com.pelrano.selterix.data.model.db.Vehicle
import com.pelrano.selterix.data.model.db.Vehicles
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleParser @Inject constructor(
    private val gson: Gson
) {

    fun parse(json: String): List<Vehicle> =
        gson.fromJson(json, Vehicles::class.java).vehicles
}
