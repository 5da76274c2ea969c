package app.graphql

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.device2.InviteInput
import app.device2.RelationshipToDependant
import app.graphql.operations.CreateNewFamilyMutation
import app.graphql.operations.InviteToExistingFamilyMutation
import app.graphql.operations.JoinFamilyMutation
import app.graphql.operations.MyFamilyMembershipsQuery
import app.graphql.error.ApiErrorType
import app.rx2.AppConfig
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.pelrano.selterix.graphql.ApiCallException
import com.pelrano.selterix.graphql.dataOrThrow as appDataOrThrow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.StandInServers

/** The app's family operations, through Apollo's client, against the front-API stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyOperationsTest {

    /**
     * Each client sends a Bearer header for its own token on every request, added by an OkHttp
     * interceptor. The server URL is the front API address from AppConfig.
     */
    private fun client(token: String) = ApolloClient.Builder()
        .okHttpClient(
            OkHttpClient.Builder()
                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                .build(),
        )
        .serverUrl(AppConfig().frontApiUrl())
        .build()

    @Test
    fun invitedMemberJoinsTheFamily() = runBlocking {
        val owner = client(standInAccessToken("owner@example.com"))
        val guest = client(standInAccessToken("guest@example.com"))

        // The family is created under the name "Home". Its id is threaded through the invite, the
        // join check and the membership query.
        val familyId = owner.mutation(CreateNewFamilyMutation("Home")).execute().dataOrThrow().createNewFamily.id
        // The guest is invited by the e-mail address of the guest's own account, as a FATHER.
        val invite = InviteInput("Bo", "Test", "guest@example.com", RelationshipToDependant.FATHER, false)
        val invitationId = owner.mutation(InviteToExistingFamilyMutation(familyId, invite)).execute()
            .dataOrThrow().inviteToExistingFamily.id
        // The code the server e-mails to the invitee.
        val code = StandInServers.front.store.invitations.getValue(invitationId).code
        // Joining with the code returns the joined family, which must be the owner's family.
        assertEquals(familyId, guest.mutation(JoinFamilyMutation(code)).execute().dataOrThrow().joinFamily.id)

        // single() requires the fresh owner account to hold exactly one membership; a second
        // family makes it throw.
        val family = owner.query(MyFamilyMembershipsQuery()).execute().dataOrThrow().myFamilyMemberships.single().family
        // Sorting by the admin flag, descending, puts the admin owner first whatever order the
        // server returns. Both admin values are different, so the order is fully defined.
        assertEquals(
            listOf("owner@example.com" to true, "guest@example.com" to false),
            family.members.map { it.account.email to it.admin }.sortedByDescending { it.second },
        )
        // A used invitation no longer appears among the family's invitations.
        assertEquals(emptyList<Any>(), family.invitations)
    }

    /** ApolloResponse's own member dataOrThrow() hides the app's extension, hence the alias. */
    @Test
    fun unknownInvitationCodeBecomesTypedApiCallException() = runBlocking {
        // execute() returns the response even when the server answers with a GraphQL error. The
        // error only turns into an exception in the conversion below.
        val response = client(standInAccessToken("late@example.com")).mutation(JoinFamilyMutation("no-such-code")).execute()

        // hasErrorType checks that the server's error was mapped to the app's
        // INVALID_INVITATION_CODE type, not just that some exception was thrown.
        val error = assertThrows(ApiCallException::class.java) { response.appDataOrThrow() }
        assertTrue(error.hasErrorType(ApiErrorType.INVALID_INVITATION_CODE))
    }
}
