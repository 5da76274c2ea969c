package com.pelrano.selterix.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.account2.AccountRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity
import config.SetupStep
import org.robolectric.Shadows.shadowOf
import usecase.CreateNewFamilyUseCase
import java.time.Duration

/**
 * The start the main-screen tests share: a logged-in user of [country] with a new family and onboarding done;
 * SplashActivity routes on to [MainActivity], which is returned. [before] runs just before the splash starts.
 */
internal object MainStart {

    fun main(country: String = "DE", before: () -> Unit = {}): MainActivity {
        val app = AppHost.app()
        AppHost.logIn(country = country)
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        AppHost.onMain { AppHost.get<AccountRepository>().setOnboardingState(SetupStep.COMPLETE) }
        before()
        // The splash routes once the family check has answered: its start follows then.
        AppHost.launch(Intent(app, SplashActivity::class.java), follow = 0)
        var next: Intent? = null
        // On a loaded host the family check may take longer than one wait.
        for (i in 1..3) if (runCatching { AppHost.until { shadowOf(app).nextStartedActivity.also { next = it } != null } }.isSuccess) break
        val activity = AppHost.launch(next!!, follow = 0).get()
        check(activity is MainActivity) { "in front: ${activity.javaClass.name}" }
        return activity
    }

    /** Taps a bottom-bar item as the user does. */
    fun tab(main: MainActivity, section: MainPresenter.MainSection) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = section.value
    }

    /** Taps the innermost enabled clickable Compose node that shows [text], or a link in a text that reads [text]; false when none shows it. */
    fun click(activity: Activity, text: String): Boolean =
        roots(activity.window.decorView).any { click(it.semanticsOwner.unmergedRootSemanticsNode, text) }

    /**
     * Taps the middle of the first node that shows [text] (as a text, a picker field's value or an icon's description), as a finger does: the last clickable node laid
     * out there takes it (a button's label may sit beside its clickable area); false when none shows it (one scrolled out of
     * view shows nothing) or that node is disabled.
     */
    fun tap(activity: Activity, text: String): Boolean = tap(activity.window.decorView, text)

    /** [tap] within [view]'s window, e.g. a dialog's decor view. */
    fun tap(view: View, text: String): Boolean = roots(view).any { root ->
        val nodes = all(root.semanticsOwner.unmergedRootSemanticsNode)
        val label = nodes.firstOrNull { reads(it, text) && !it.boundsInRoot.isEmpty }
        val target = label?.let { nodes.lastOrNull { n -> SemanticsActions.OnClick in n.config && label.boundsInRoot.center in n.boundsInRoot } }
        press(target)
    }

    /** Moves the first scrollable Compose node on by [pixels], as a finger does. */
    fun scroll(activity: Activity, pixels: Float = 300f) {
        roots(activity.window.decorView).firstNotNullOfOrNull { root -> all(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { SemanticsActions.ScrollBy in it.config } }
            ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, pixels)
    }

    /**
     * Taps the clickable laid out next after the one that holds [text] (or an icon described so), as a finger taps an
     * unlabelled button beside a label (a row's icon, a toolbar's menu); false when none shows or it is disabled.
     */
    fun tapNext(activity: Activity, text: String): Boolean = roots(activity.window.decorView).any { root ->
        val clickables = all(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
        val label = clickables.indexOfFirst { all(it).any { n -> reads(n, text) } }
        val target = clickables.getOrNull(label + 1)?.takeIf { label >= 0 }
        press(target)
    }

    /** Taps the clickable laid out at the top left of the screen, as a finger taps a toolbar's unlabelled navigation icon; false when none shows. */
    fun tapTopLeft(activity: Activity): Boolean =
        roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.OnClick in it.config && !it.boundsInWindow.isEmpty && SemanticsProperties.Disabled !in it.config }
            .minWithOrNull(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left })).let(::press)

    /** Drags the node that shows [text] onto the one that shows [onto], as a finger does: down, a move a frame, up. */
    fun drag(activity: Activity, text: String, onto: String) {
        val root = roots(activity.window.decorView).first { shows(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        // Where the innermost node that shows the text, its label, lies on screen (empty while off it).
        fun label(text: String) = all(root.semanticsOwner.unmergedRootSemanticsNode).first { shows(it, text) && it.children.none { c -> shows(c, text) } }.boundsInRoot
        // A finger waits until both show and stand still (a scroll may still move them).
        var seen = Rect.Zero to Rect.Zero
        AppHost.until { (label(text) to label(onto)).let { now -> (now == seen && !now.first.isEmpty && !now.second.isEmpty).also { seen = now } } }
        val (start, end) = seen.first.center to seen.second.center
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, part: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, start.x + (end.x - start.x) * part, start.y + (end.y - start.y) * part, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, step / 20f)
        touch(MotionEvent.ACTION_UP, 1f)
    }

    /** Clicks [node] as a finger does: false when there is none, or it is disabled. */
    private fun press(node: SemanticsNode?): Boolean =
        node?.takeIf { SemanticsProperties.Disabled !in it.config }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() != null

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Types [value] into the text field (a node that takes SetText) at [field] (0: the first), as the keyboard does; false when none shows. */
    fun type(activity: Activity, value: String, field: Int = 0): Boolean =
        roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .mapNotNull { it.config.getOrNull(SemanticsActions.SetText) }.getOrNull(field)?.action?.invoke(AnnotatedString(value)) != null

    /** Whether the switch in the row that shows [text] is on; null while no such row shows. */
    fun toggled(activity: Activity, text: String): Boolean? =
        switch(activity, text)?.let { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    /** Taps the switch or tick box in the row that shows [text], as a finger does; false while none shows or it is disabled. */
    fun toggle(activity: Activity, text: String): Boolean =
        press(switch(activity, text))

    private fun switch(activity: Activity, text: String): SemanticsNode? =
        roots(activity.window.decorView).firstNotNullOfOrNull { switch(it.semanticsOwner.unmergedRootSemanticsNode, text) }

    private fun switch(node: SemanticsNode, text: String): SemanticsNode? {
        node.children.firstNotNullOfOrNull { switch(it, text) }?.let { return it }
        return if (shows(node, text)) toggleable(node) else null
    }

    private fun toggleable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull { toggleable(it) }

    private fun roots(view: View): List<ViewRootForTest> = buildList {
        if (view is ViewRootForTest) add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(roots(view.getChildAt(i)))
    }

    /** Whether [node] shows [text] itself: as its text, a picker field's value (a field that takes no typing) or an icon's description. */
    private fun reads(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text && SemanticsActions.SetText !in node.config ||
            text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.children.any { shows(it, text) }

    private fun click(node: SemanticsNode, text: String): Boolean {
        if (node.children.any { click(it, text) }) return true
        val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: return false
        // A disabled node takes no click from a finger.
        val link = node.parent?.config?.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        if (!(shows(node, text) || link) || SemanticsProperties.Disabled in node.config) return false
        onClick.action?.invoke()
        return true
    }
}
