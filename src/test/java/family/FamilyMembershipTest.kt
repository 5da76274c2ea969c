package family

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.family2.FamilyInviteCodeFetcher
import family.usecase.impl.FamilyIdResolver
import family.usecase.impl.FamilySaver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyMembershipTest {

    @Test
    fun createdFamilyShowsTheInvitationButNotTheAccountItself() = runBlocking {
        val owner = FamilyTestGraph("owner-${System.nanoTime()}@example.com")
        val familyId = FamilyIdResolver(owner.familyService).execute("Home")

        FamilyInviteCodeFetcher(owner.familyService)
            .register("Test", "Bo", "bo@example.com", FamilyRelationship.FATHER, true)
        val family = FamilySaver(owner.familyService)()

        assertEquals(familyId, family.id)
        assertEquals(emptyList<AccountProfile>(), family.members)
        assertEquals(listOf("Bo" to FamilyRelationship.FATHER), family.invitations.map { it.givenName to it.relationshipToDependant })
    }
}
