package app.family.mapper

import app.graphql.error.ApiErrorType
import app.graphql.operations.JoinFamilyMutation
import com.apollographql.apollo.api.ApolloResponse
import com.pelrano.selterix.graphql.dataOrThrow
import family.FamilyId
import family.FamilyJoinResult

/**
 * A joined family, or the error the server typed in the first error's `extensions.type`. A failed
 * call without data or errors throws as dataOrThrow does.
 */
fun ApolloResponse<JoinFamilyMutation.Data>.toModel(): FamilyJoinResult {
    val error = errors?.firstOrNull()
    if (data != null || error == null) {
        return FamilyJoinResult.JoinFamilySuccess(FamilyId(dataOrThrow().joinFamily.id))
    }
    return when (val type = error.extensions?.get("type") as? String) {
        null -> FamilyJoinResult.JoinFamilyError.OtherError(error.message)
        ApiErrorType.ALREADY_MEMBER.value -> FamilyJoinResult.JoinFamilyError.AlreadyMember
        ApiErrorType.INVITATION_EXPIRED.value -> FamilyJoinResult.JoinFamilyError.ExpiredInvitationCode
        ApiErrorType.INVALID_INVITATION_CODE.value -> FamilyJoinResult.JoinFamilyError.InvalidInvitationCode
        else -> FamilyJoinResult.JoinFamilyError.UnknownType(type, error.message)
    }
}
