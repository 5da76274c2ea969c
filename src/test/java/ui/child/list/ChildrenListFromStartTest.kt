package ui.child.list

import androidx.test.ext.junit.runners.AndroidJUnit4
import childdetail.ChildDetailParameters
import childdetail.ChildDetailState
import childdetail.ChildDetailViewModel
import com.pelrano.selterix.AppHost
import family.ChildProfileId
import family.DorraRixId
import java.time.LocalDate
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import stubs.server.FrontStore
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

@RunWith(AndroidJUnit4::class)
class ChildrenListFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    /** The family's three children, added in the child form: a seat's children list shows them with the seat's child picked; picking another assigns it to the seat. */
    @Test
    fun listsTheChildrenAndAssignsOneToASeat() {
        AppHost.app()
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
        val store = StandInServers.front.store
        for (name in listOf("Mia", "Noah", "Lea")) {
            val form = GlobalContext.get().get<ChildDetailViewModel> { parametersOf(ChildDetailParameters(null, false)) }.also { it.start() }
            form.onNameChanged(name)
            form.onBirthDateChanged(LocalDate.now().minusMonths(10))
            form.save()
            AppHost.until { form.uiState.value.submittingState == ChildDetailState.SubmittingState.Successful }
        }
        val children = listOf("Mia", "Noah", "Lea").map { name -> store.children.values.single { it.familyId == familyId && it.name == name } }
        val seat = FrontStore.DorraRix(UUID.randomUUID().toString(), familyId, "Seat", children[0].id, "seat")
            .also { store.dorraRixes[it.id] = it }

        val list = GlobalContext.get().get<ChildSelectionViewModel> {
            parametersOf(ChildrenListParameters.Assign(DorraRixId(seat.id), ChildProfileId(children[0].id)))
        }
        AppHost.until { list.uiState.value.garveNexState is ChildrenListState.GarveNexState.GarveNexLoaded }
        val items = (list.uiState.value.garveNexState as ChildrenListState.GarveNexState.GarveNexLoaded).garveNex
        assertEquals(setOf("Mia" to true, "Noah" to false, "Lea" to false), items.map { it.child.name to it.isSelected }.toSet())

        list.onChildProfileSelected(ChildProfileId(children[1].id))
        AppHost.until { seat.childProfileId == children[1].id }
        AppHost.until { list.uiState.value.childProfileAssignmentState == ChildrenListState.ChildProfileAssignmentState.Idle }
    }
}
