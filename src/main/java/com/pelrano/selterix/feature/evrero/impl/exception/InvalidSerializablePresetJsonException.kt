/*
 * Exception whose message quotes the rejected JSON string verbatim between single quotes.
 */
package com.pelrano.selterix.feature.evrero.impl.exception

class InvalidSerializablePresetJsonException(private val jsonString: String) : Exception("Invalid JSON: '$jsonString'.")
