/*
 * Converts accounts between the protobuf SeatPairingMessage and the domain Account2, delegating
 * the nested token to OpenIdTokenMapper and converting agreements through the private extension
 * helpers in both directions. Each field is copied by name, so a field added to one model must be
 * added to both mappers.
 */
package account.core

import meltaza.model.Account2
import meltaza.model.Agreements2
import proto.SeatPairingMessage

class AccountMapper(
    private val openIdTokenConverter: OpenIdTokenMapper,
) {
    private fun proto.Agreements2.toDomainAgreements() =
        Agreements2(analytics)

    private fun Agreements2.toProtoAgreements() =
        proto.Agreements2.newBuilder()
            .setAnalytics(analytics)
            .build()

    /**
     * Agreements are always converted here, because a protobuf getter returns a default message
     * when the field is unset.
     */
    fun toDomainAccount(account: SeatPairingMessage) =
        Account2(
            email = account.email, familyName = account.familyName, type = account.type,
            sub = account.sub, token = openIdTokenConverter.toDomainToken(account.token),
            givenName = account.givenName, agreements = account.agreements.toDomainAgreements(),
            countryCode = account.countryCode, hasPassword = account.hasPassword
        )

    /**
     * Agreements are optional in the domain model; when they are null the setter is skipped and
     * the proto field stays unset.
     */
    fun toProtoAccount(account: Account2) =
        SeatPairingMessage.newBuilder()
            .setFamilyName(account.familyName)
            .setType(account.type)
            .setSub(account.sub)
            .setEmail(account.email)
            .setToken(openIdTokenConverter.toProtoToken(account.token))
            .setGivenName(account.givenName)
            .apply { account.agreements?.let { setAgreements(it.toProtoAgreements()) } }
            .setCountryCode(account.countryCode)
            .setHasPassword(account.hasPassword)
            .build()
}
