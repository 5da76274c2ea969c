/*
 * Turns a join-family API response into JoinFamilyResponse, either OK with the joined family's id
 * or ERROR.
 */
package com.pelrano.selterix.data.parser

import resources.AppResources
import network.ApiResponse
import graphql.JoinFamilyData
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.JoinFamilyResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JoinFamilyParser @Inject constructor(
    private val res: AppResources,
) {

    fun from(joinFamily: ApiResponse): JoinFamilyResponse {
        return if (joinFamily.hasErrors()) {
            // Takes the value of the "type" extension on the first error, not the error's message.
            // If any step of this chain is missing, the result is null.
            val type = joinFamily.errors()?.firstOrNull()?.extensions()?.entries?.firstOrNull { it.key == "type" }?.value

            if (type != null) {
                JoinFamilyResponse.ERROR(type.toString())
            } else {
                JoinFamilyResponse.ERROR(res.getString(R.string.unknown_error))
            }
        } else {
            // A successful response with no data or no family id is still reported as an unknown
            // error.
            val payload = joinFamily.data() as JoinFamilyData.Result?
            val familyId = payload?.family()?.id()

            if (familyId == null) {
                JoinFamilyResponse.ERROR(res.getString(R.string.unknown_error))
            } else {
                JoinFamilyResponse.OK(familyId)
            }
        }
    }
}
