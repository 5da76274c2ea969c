package family.invitation

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.onboarding.invite.InviteFamilyMemberViewModel
import com.pelrano.selterix.AppHost
import family.clickText
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.family.InviteFamilyMemberActivity
import java.time.Instant
import family.FamilyRelationship
import family.invitation2.FamilyInvitationDetailViewModel
import app.sensor.state.SensorSnapshot
import java.util.UUID
import membership.GetMyFamilyUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import stubs.server.FrontStore
import stubs.server.StandInServers
import ui.family.detail.FamilyMemberDetailViewModel
import usecase.CreateNewFamilyUseCase

@RunWith(AndroidJUnit4::class)
class FamilyInvitationFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    private val store get() = StandInServers.front.store

    private fun newFamily(): String {
        AppHost.app()
        AppHost.logIn()
        return AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
    }

    /** The invite form sends the invitation; its detail screen (from the family the app loads) cancels it. */
    @Test
    fun invitesAMemberThenCancelsTheInvitation() {
        val familyId = newFamily()
        val invite = GlobalContext.get().get<InviteFamilyMemberViewModel>()
        invite.setFirstName("Bea")
        invite.setLastName("Test")
        invite.setEmail("bea@example.com")
        invite.setRelationshipToDependant(FamilyRelationship.GRANDMOTHER)
        invite.submit()
        AppHost.until { invite.stateFlow.value.processingState !is FamilyMemberInvitationState.ProcessingState.Processing }
        assertEquals(FamilyMemberInvitationState.ProcessingState.Success, invite.stateFlow.value.processingState)
        assertTrue(store.invitations.values.any { it.familyId == familyId && it.email == "bea@example.com" && it.relationshipToDependant == "GRANDMOTHER" })

        val invitation = AppHost.onMain { AppHost.get<GetMyFamilyUseCase>()() }.invitations.single()
        val detail = GlobalContext.get().get<FamilyInvitationDetailViewModel> {
            parametersOf(FamilyMemberInvitationTypeParams.ActiveInvitationType(invitation))
        }
        detail.cancelInvitation()
        AppHost.until { detail.state.value.processingState == FamilyMemberInvitationState.ProcessingState.Success }
        assertTrue(store.invitations.values.none { it.familyId == familyId })
    }

    /** A member's detail screen (from the family the app loads) removes that member. */
    @Test
    fun removesAMember() {
        val familyId = newFamily()
        val other = FrontStore.Member(UUID.randomUUID().toString(), familyId, "other-account", false, "FATHER")
        store.members[other.id] = other

        val member = AppHost.onMain { AppHost.get<GetMyFamilyUseCase>()(SensorSnapshot.NetworkSource) }.members.single { it.relationshipToDependant == FamilyRelationship.FATHER }
        val detail = GlobalContext.get().get<FamilyMemberDetailViewModel> {
            parametersOf(FamilyMemberInvitationTypeParams.FamilyMemberDetailType(member))
        }
        detail.removeMember()
        AppHost.until { detail.state.value.processingState != FamilyMemberInvitationState.ProcessingState.Processing }
        assertEquals(FamilyMemberInvitationState.ProcessingState.Success, detail.state.value.processingState)
        assertTrue(!store.members.containsKey(other.id))
    }

    /**
     * The invitation's and the member's detail screens, as the family center opens them, show whom
     * they are about; their buttons cancel the invitation and remove the member, and each screen closes.
     */
    @Test
    fun detailScreensCancelTheInvitationAndRemoveTheMember() {
        val app = AppHost.app()
        val bea = AppHost.logIn()
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
        val invitation = FrontStore.Invitation(UUID.randomUUID().toString(), familyId, "Cleo", "Test", "cleo@example.com", false, "AUNT", Instant.now().plusSeconds(3600))
        store.invitations[invitation.id] = invitation
        val member = FrontStore.Member(UUID.randomUUID().toString(), familyId, StandInServers.account.account(bea)!!.sub, false, "FATHER")
        store.members[member.id] = member
        val family = AppHost.onMain { AppHost.get<GetMyFamilyUseCase>()(SensorSnapshot.NetworkSource) }

        val invitationScreen = AppHost.launch(InviteFamilyMemberActivity.createIntent(app, FamilyMemberInvitationTypeParams.ActiveInvitationType(family.invitations.single()))).get()
        AppHost.until { "cleo@example.com" in AppHost.texts(invitationScreen) }
        AppHost.until { clickText(invitationScreen.window.decorView, app.getString(R.string.invite_member_remove_invitation)) }
        AppHost.until { invitationScreen.isFinishing }
        assertTrue(!store.invitations.containsKey(invitation.id))

        val memberScreen = AppHost.launch(InviteFamilyMemberActivity.createIntent(app, FamilyMemberInvitationTypeParams.FamilyMemberDetailType(family.members.single { it.email == bea }))).get()
        AppHost.until { bea in AppHost.texts(memberScreen) }
        AppHost.until { clickText(memberScreen.window.decorView, app.getString(R.string.family_member_remove_member)) }
        AppHost.until { memberScreen.isFinishing }
        assertTrue(!store.members.containsKey(member.id))
    }
}
