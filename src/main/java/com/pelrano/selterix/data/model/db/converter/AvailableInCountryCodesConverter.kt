/*
 * Converts a list of country code strings to a JSON array string with Gson and back.
 */
package com.pelrano.selterix.data.model.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AvailableInCountryCodesConverter {

    fun fromList(availableInCountryCodes: List<String>): String {
        val gson = Gson()
        // Convert object to string (json)
        return gson.toJson(availableInCountryCodes)
    }

    fun toList(availableInCountryCodesJson: String): List<String> {
        // A blank input such as "" or whitespace yields an empty list instead of reaching Gson.
        if (availableInCountryCodesJson.isBlank()) {
            return emptyList()
        }

        val gson = Gson()
        // Convert String (json) to list
        val type: Type = object : TypeToken<List<String>>() {}.type
        // The TypeToken keeps the element type List<String> so Gson can build the list.
        return gson.fromJson<List<String>>(availableInCountryCodesJson, type)
    }
}
