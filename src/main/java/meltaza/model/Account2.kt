/*
 * Holds an account's profile fields, token and optional agreements as a kotlinx.serialization
 * record.
 */
package meltaza.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the Kotlin class name, identifies the type when encoded.
 */
@Serializable
@SerialName("com.ralnetra.meltaza.model.Account")
data class Account2(
    val email:String,
    val givenName:String,
    val familyName:String,
    val countryCode:String,
    val type: String,
    val sub:String,
    val hasPassword:Boolean,
    val token:Token,
    val agreements : Agreements2?,
)
