/*
 * Reads a JSON list of URL rules with Gson, and each rule can then test a device's metadata
 * against its regular expressions.
 */
package com.pelrano.selterix.data.parser

import com.google.gson.Gson
import logging.Logger

class UserRequiredAdjustmentParser(private val gson: Gson) {
    /**
     * A parse error is logged and gives an empty list, and so does a missing rules field, so
     * callers cannot tell malformed JSON from no rules.
     */
    fun parse(json: String): List<UrlRule> = runCatching {
        gson.fromJson(json, Structure::class.java).rules ?: emptyList()
    }.onFailure {
        Logger.e(it, "User required adjustment parsing failed")
    }.getOrElse {
        emptyList()
    }

    data class DeviceMetadata(
        val manufacturer: String,
        val model: String,
        val androidVersion: String,
        val miuiVersion: String = "",
        val emuiVersion: String = "",
    )

    data class UrlRule(
        val url: String,
        val manufacturer: String?,
        val model: String?,
        val androidVersion: String?,
        val miuiVersion: String?,
        val emuiVersion: String?,
    ) {
        // A missing rule field matches any value
        fun match(deviceMetadata: DeviceMetadata): Boolean {
            // matches needs the whole value to fit the pattern, so a model pattern of Pixel does
            // not match Pixel 7. An invalid pattern throws here, and empty MIUI or EMUI versions
            // only pass patterns that accept an empty string.
            return Regex(manufacturer ?: fallbackRegexp).matches(deviceMetadata.manufacturer) &&
                    Regex(model ?: fallbackRegexp).matches(deviceMetadata.model) &&
                    Regex(androidVersion ?: fallbackRegexp).matches(deviceMetadata.androidVersion) &&
                    Regex(miuiVersion ?: fallbackRegexp).matches(deviceMetadata.miuiVersion) &&
                    Regex(emuiVersion ?: fallbackRegexp).matches(deviceMetadata.emuiVersion)
        }

        companion object {
            const val fallbackRegexp = ".*"
        }
    }

    private data class Structure(
        val rules: List<UrlRule>?,
    )
}
