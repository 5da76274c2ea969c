package com.pelrano.selterix.ui.debug

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** From the start: the DEBUG tab opens the connection logs (the app's journal, empty for a new user); back returns to the list. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class DebugFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun connectionLogsOpenAndBackReturnsToTheList() {
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.DEBUG)
        AppHost.until { "Show connection logs" in AppHost.texts(main) }
        press(main, "Show connection logs")
        AppHost.until { "Logs" in AppHost.texts(main) && "Loading logs…" !in AppHost.texts(main) }
        assertTrue(AppHost.texts(main).toString(), "\ud83d\udced No logs." in AppHost.texts(main))
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { "Show connection logs" in AppHost.texts(main) }
    }

    @Test
    fun seatChecklistsOpenTheFeaturedScreenAndItsComponents() {
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.DEBUG)
        AppHost.until { "Seat checklists" in AppHost.texts(main) }
        press(main, "Seat checklists")
        AppHost.until { "Seat Checklist" in AppHost.texts(main) }
        press(main, "Components")
        AppHost.until { "Seat Checklist Components" in AppHost.texts(main) }
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { "Seat Checklist" in AppHost.texts(main) && "Seat Checklist Components" !in AppHost.texts(main) }
    }

    /** Presses the button that shows [text] (below the fold, its label beside its clickable area: the label's clickable sibling). */
    private fun press(main: MainActivity, text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val root = (main.findViewById<ViewGroup>(R.id.main_container)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val button = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        val target = if (SemanticsActions.OnClick in button.config) button else button.children.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!()
    }
}
