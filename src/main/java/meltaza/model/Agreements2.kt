/*
 * Carries one analytics flag as a kotlinx.serialization record under a fixed serial name.
 */
package meltaza.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnetra.meltaza.model.Agreements")
data class Agreements2(
    val analytics:Boolean
)
