package family.invitation

import android.view.WindowManagerGlobal
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import family.clickText
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.family.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.main.MainStart
import java.time.Instant
import app.sensor.state.SensorSnapshot
import java.util.UUID
import membership.GetMyFamilyUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.FrontStore
import stubs.server.StandInServers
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

    /**
     * Brings up the app, signs a user in and makes a family for that user, returning the family
     * id's value.
     */
    private fun newFamily(): String {
        AppHost.app()
        AppHost.logIn()
        return AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
    }

    /** The invite form sends the invitation with the names, relationship and address typed and picked in it. */
    @Test
    fun invitesAMember() {
        val app = AppHost.app()
        val familyId = newFamily()
        // The open relationship menu animates without end: its frames come as the clock moves (AppHost.until).
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val form = AppHost.launch(InviteFamilyMemberActivity.createIntent(app, FamilyMemberInvitationTypeParams.InviteNewMemberType)).get()
        AppHost.until { MainStart.type(form, "Bea") }
        MainStart.type(form, "Test", 1)
        MainStart.type(form, "bea@example.com", 2)
        // When the relationship field cannot be tapped yet, the form scrolls and false keeps the
        // loop going, so the tap is retried after each scroll.
        AppHost.until { MainStart.tap(form, app.getString(R.string.relationship_to_children)) || false.also { MainStart.scroll(form) } }
        val grandmother = app.getString(R.string.relationship_grandmother_title)
        // The relationship options open in a window of their own, so the views of every window are
        // searched for the grandmother entry.
        AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, grandmother) } }
        // Sending waits until the picked relationship shows in the form, so the invitation never
        // leaves without it.
        AppHost.until { grandmother in AppHost.texts(form) && MainStart.tap(form, app.getString(R.string.invite_member_send_invite)) }
        AppHost.until { store.invitations.values.any { it.familyId == familyId } }
        // single fails if the family got more than one invitation. The fields typed first, second
        // and third come back as given name, family name and email.
        val invitation = store.invitations.values.single { it.familyId == familyId }
        assertEquals(listOf("Bea", "Test", "bea@example.com", "GRANDMOTHER"), listOf(invitation.givenName, invitation.familyName, invitation.email, invitation.relationshipToDependant))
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
        // Seeded straight into the store, with an expiry one hour from now.
        val invitation = FrontStore.Invitation(UUID.randomUUID().toString(), familyId, "Cleo", "Test", "cleo@example.com", false, "AUNT", Instant.now().plusSeconds(3600))
        store.invitations[invitation.id] = invitation
        val member = FrontStore.Member(UUID.randomUUID().toString(), familyId, StandInServers.account.account(bea)!!.sub, false, "FATHER")
        store.members[member.id] = member
        // The family is loaded through the app's use case, so the screens get the invitation and
        // the member as the app models them.
        val family = AppHost.onMain { AppHost.get<GetMyFamilyUseCase>()(SensorSnapshot.NetworkSource) }

        val invitationScreen = AppHost.launch(InviteFamilyMemberActivity.createIntent(app, FamilyMemberInvitationTypeParams.ActiveInvitationType(family.invitations.single()))).get()
        AppHost.until { "cleo@example.com" in AppHost.texts(invitationScreen) }
        AppHost.until { clickText(invitationScreen.window.decorView, app.getString(R.string.invite_member_remove_invitation)) }
        AppHost.until { invitationScreen.isFinishing }
        // Checked as soon as the screen is finishing, with no further wait, so the cancellation
        // must reach the store before the screen closes.
        assertTrue(!store.invitations.containsKey(invitation.id))

        val memberScreen = AppHost.launch(InviteFamilyMemberActivity.createIntent(app, FamilyMemberInvitationTypeParams.FamilyMemberDetailType(family.members.single { it.email == bea }))).get()
        AppHost.until { bea in AppHost.texts(memberScreen) }
        AppHost.until { clickText(memberScreen.window.decorView, app.getString(R.string.family_member_remove_member)) }
        AppHost.until { memberScreen.isFinishing }
        assertTrue(!store.members.containsKey(member.id))
    }
}
