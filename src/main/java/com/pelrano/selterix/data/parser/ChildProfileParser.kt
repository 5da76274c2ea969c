/*
 * Maps a GraphQL child profile onto the domain ChildProfile, field by field.
 */
package com.pelrano.selterix.data.parser

import graphql.ApiData
import image.ImageResource
import domain.ChildProfile
import java.time.LocalDate

class ChildProfileParser {

    fun from(childProfile: ApiData.ChildProfile): ChildProfile {
        // A null avatar still gives an ImageResource with all five URLs null. The birth date goes
        // through toString and LocalDate.parse, which throws unless that text is an ISO date such
        // as 2020-05-17.
        return ChildProfile(
            id = childProfile.id(),
            avatar = ImageResource(
                url152 = childProfile.avatar()?.url152(),
                url304 = childProfile.avatar()?.url304(),
                url350 = childProfile.avatar()?.url350(),
                url456 = childProfile.avatar()?.url456(),
                url700 = childProfile.avatar()?.url700()
            ),
            name = childProfile.name(),
            birthDate = LocalDate.parse(childProfile.birthDate().toString()),
            weight = childProfile.weight(),
            height = childProfile.height(),
        )
    }
}
