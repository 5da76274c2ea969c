/*
 * Serializable brand record; both name and id are required strings.
 */
package com.pelrano.selterix.data.model.json

import kotlinx.serialization.Serializable

@Serializable
data class Brand(
    val name: String,
    val id: String,
)
