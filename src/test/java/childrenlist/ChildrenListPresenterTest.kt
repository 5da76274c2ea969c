/*
 * Drives ChildrenListPresenter against a fake view that records each call as a short string, so
 * every test compares the exact order of view calls with an expected list. Children come from the
 * flow each test passes in, and the account from a Single whose country is "BR". Coroutines run on
 * Dispatchers.Unconfined, so a flowOf is collected inside attachView before it returns.
 */
package childrenlist

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.StatusProvider
import app.family.model.ChildProfileEntity
import app.rx.ErrorLoggingSingle
import app.sensor.state.CacheStrategy
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.Account
import family.ChildProfile
import family.ChildProfileId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChildrenListPresenterTest {

    /**
     * Each override appends one label carrying only the arguments the assertions need;
     * openProductSetup records just familyId, so setups for different products read the same.
     */
    private class RecordingView : ChildrenListView {
        val calls = mutableListOf<String>()
        override fun showProgress() { calls += "progress" }
        override fun hideActionButton() { calls += "no button" }
        override fun showActionButton(textRes: Int, iconRes: Int?) { calls += "button $textRes $iconRes" }
        override fun showChildren(children: List<ChildProfile>) { calls += "children ${children.map { it.name }}" }
        override fun showErrorState() { calls += "error" }
        override fun showFirstChildState() { calls += "first child" }
        override fun showAssignChildHeader() { calls += "assign header" }
        override fun showSkipAction() { calls += "skip shown" }
        override fun hideSkipAction() { calls += "skip hidden" }
        override fun setCountryCode(countryCode: String) { calls += "country $countryCode" }
        override fun openNewChildDetail(isOnboarding: Boolean, isEditable: Boolean) { calls += "new child $isOnboarding $isEditable" }
        override fun openChildDetail(child: ChildProfile, isOnboarding: Boolean, isEditable: Boolean) { calls += "child ${child.name} $isOnboarding $isEditable" }
        override fun openProductSetup(productInfo: app.soothing.mode.Product, familyId: String?, isOnboarding: Boolean) { calls += "setup $familyId" }
        override fun finishWithResult() { calls += "finish" }
        override fun goBack() { calls += "back" }
        override fun openSplash() { calls += "splash" }
    }

    /**
     * The account's country "BR" is what reaches setCountryCode, as the expected "country BR"
     * shows.
     */
    private val account = object : ErrorLoggingSingle<Account>() {
        override fun upstream(): Single<Account> =
            Single.just(Account("a@b.c", "Ana", null, "Lima", "BR", true, null))
    }

    /**
     * Only isInitialOnboarding varies between tests, while product id and info stay null.
     */
    private fun presenter(onboarding: Boolean, children: Flow<List<ChildProfile>>) = ChildrenListPresenter(
        ChildrenListArgs(isInitialOnboarding = onboarding, productFamilyId = null, productInfo = null),
        object : StatusProvider {
            // The flows hold ChildProfileEntity values (see child) or nothing, and generics are
            // erased, so this cast does not fail at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun getStatus(cacheStrategy: CacheStrategy) = children as Flow<List<ChildProfileEntity>>
        },
        account,
        CoroutineScope(Dispatchers.Unconfined),
    )

    /** The account arrives through the io scheduler; here it runs in line, then on the main looper. */
    @Before
    fun ioInLine() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Removes the io scheduler handler so it does not carry over to other test classes in the same
     * JVM.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * The name also forms the id, so two children with the same name would share an id.
     */
    private fun child(name: String) =
        ChildProfileEntity(ChildProfileId("id-$name"), null, name, LocalDate.of(2022, 3, 1), null, null)

    @Test
    fun onboardingListOffersTheFirstChildThenContinuesToSplash() {
        val view = RecordingView()
        val empty = presenter(onboarding = true, flowOf(emptyList()))
        empty.attachView(view)
        // In onboarding with no children, the action opens a new child detail that is not
        // editable.
        empty.onActionButtonClicked()
        // Runs the account's result, posted to the main looper, so it lands last, after the
        // click's call.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                "skip shown", "first child",
                "button ${R.string.child_profiles_list_empty_button} ${R.drawable.ic_plus}",
                "new child true false", "country BR",
            ),
            view.calls,
        )

        // The same view is reused, so the first presenter's calls are cleared first.
        view.calls.clear()
        val mia = child("Mia")
        val filled = presenter(onboarding = true, flowOf(listOf(mia)))
        filled.attachView(view)
        filled.onChildClicked(mia)
        // With a child present, the action shows progress and then opens the splash. The looper is
        // not idled here, so no country call is expected.
        filled.onActionButtonClicked()

        assertEquals(
            listOf(
                "skip shown", "children [Mia]", "button ${R.string.child_profiles_list_non_empty_button} null",
                "child Mia true false", "progress", "splash",
            ),
            view.calls,
        )
    }

    @Test
    fun aFailingChildrenFlowShowsTheErrorStateWithoutButton() {
        val view = RecordingView()
        // The flow throws when collected. Because onboarding is off, the skip action is hidden
        // first, then the error state is shown and the button hidden.
        presenter(onboarding = false, flow { throw IllegalStateException("offline") }).attachView(view)

        assertEquals(listOf("skip hidden", "error", "no button"), view.calls)
    }
}
