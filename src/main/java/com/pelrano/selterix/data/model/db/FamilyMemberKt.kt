/*
 * Gives a cold Flow that emits one sample family member, with an empty id and email, and then
 * completes.
 */
@file:JvmName("FamilyMemberKt")

package com.pelrano.selterix.data.model.db

import family.FamilyRelationship
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

val previewFamilyMembers: Flow<FamilyMember> = flow {
    emit(FamilyMember(
            "", "John", "Doe",
            "", FamilyRelationship.UNCLE, false))
}
