package com.pelrano.selterix

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import account.dependant.CredentialLogin
import app.data.repository.IxtaRenRepository
import app.device.handle.NamedDevice
import app.api.StatusProvider
import app.family6.FamilyRepository
import app.sensor.state.SensorSnapshot
import app.signup.EmailRegistrationUseCase
import family.FamilyId
import family.HasFamilyUseCase
import java.time.Duration
import java.time.LocalDate
import login.account.AccountStoreProvider
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import usecase.CreateNewFamilyUseCase

/**
 * The host's part of a start, for [Start] and the job tests that run from it: Robolectric creates
 * the real [App] (the manifest's application) for each test; this adds what a device does around
 * it. Call [servers] in @BeforeClass (before App starts), [stop] in @After.
 */
object AppHost {
    const val PASSWORD = "long-enough"

    fun servers() = stubs.server.StandInServers.start()

    /** A seat in the GraphQL stand-in's catalogue, sold in DE, with its manual at version [manual] if given. */
    fun addSeat(slug: String, barcodes: List<String> = emptyList(), manual: String? = null) = stubs.server.StandInServers.front.store.addProduct(
        stubs.server.FrontStore.Product(
            slug = slug, name = "Seat $slug", mainImageId = "img-$slug", vendor = stubs.server.FrontStore.Vendor("acme", "Acme"),
            categories = listOf("car_seat"), availableInCountryCodes = listOf("DE"), productClass = "SEAT", barcodes = barcodes,
            manual = manual?.let { stubs.server.FrontStore.ProductDocument("https://example.com/$slug.pdf", it) },
        ),
        byteArrayOf(1),
    )

    /**
     * A seat of [slug] ([addSeat]) with a clip [clip] on it, a chest clip 3 in [car] or with no car a chest clip 2, in
     * the logged-in user's [family] (a new one if not given), taken in by the app; the family's id.
     */
    fun seatWithClip(slug: String, clip: String = "01:02:03:04:05:06", family: String = newFamily(), car: String? = "Family car"): String {
        addSeat(slug)
        val seat = stubs.server.FrontStore.DorraRix(UUID.randomUUID().toString(), family, "Seat", null, slug)
        stubs.server.StandInServers.front.store.dorraRixes[seat.id] = seat
        val devices = get<IxtaRenRepository>()
        onMain {
            if (car == null) devices.updateCalraZoDevice(family, "Clip", clip, seat.id)
            else devices.updateCalraZoDeviceWithCar(family, "Clip", clip, seat.id, NamedDevice.CalraZo3Device(car))
        }
        // The add's refresh may have joined the family load the log-in started; this one reads the clip.
        onMain { get<FamilyRepository>().refreshFamily(FamilyId(family)) }
        return family
    }

    private fun newFamily(): String {
        val name = "Family ${UUID.randomUUID()}"
        onMain { get<CreateNewFamilyUseCase>().execute(name) }
        return stubs.server.StandInServers.front.store.families.values.single { it.name == name }.id
    }

    /** The child [name] of [family], whom another member added on the server, once the app holds her. */
    fun addChild(family: String, name: String, born: LocalDate = LocalDate.now().minusYears(1)): stubs.server.FrontStore.ChildProfile {
        val child = stubs.server.FrontStore.ChildProfile(UUID.randomUUID().toString(), family, name, born, 75.0, null)
        stubs.server.StandInServers.front.store.children[child.id] = child
        // A refresh may join a family load begun before she was added: refreshed until the app holds her.
        until { onMain { get<FamilyRepository>().refreshFamily(FamilyId(family)); get<StatusProvider>().getStatus().first() }.any { it.name == name } }
        return child
    }

    /**
     * App's Koin, WorkManager and the account kit's store live in statics: the next test starts anew,
     * as a new process would.
     */
    fun stop() {
        settle()
        roots.clear()
        ViewRootForTest.onViewCreatedCallback = null
        stopKoin()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        AccountStoreProvider::class.java.getDeclaredField("dataStore").apply { isAccessible = true }.set(null, null)
        // androidx.startup runs each initializer once per JVM, and ProcessLifecycleOwner keeps its
        // state: the next App gets them fresh (attached to it by its own InitializationProvider).
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("registry").set(owner, LifecycleRegistry(owner))
        field("startedCounter").setInt(owner, 0)
        field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true)
        field("stopSent").setBoolean(owner, true)
    }

    /**
     * A device creates the manifest's content providers as the process starts (androidx.startup's
     * InitializationProvider starts ProcessLifecycleOwner, which App observes); Robolectric creates
     * none, so they are created here, before the first activity.
     */
    fun app(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A test's later calls only get the App: a second start would clear the flags of Compose's
        // dispatcher while its frame is still due, as if an earlier test had left them (see [unstick]).
        if (app === started) return app
        started = app
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(it.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(cls).create(it)
        }
        online(app)
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        unstick()
        return app
    }

    private var started: Application? = null

    /**
     * The Compose views made since [app]. Compose measures a node that changed after the view's first
     * layout in the view's draw pass, and the host (legacy graphics) draws nothing: content that came
     * later (an AnimatedContent's new state, a lazy list's items) stayed unmeasured, 0x0 and without
     * items. [until] runs that pass as Compose's own test rule does.
     */
    private val roots = mutableListOf<ViewRootForTest>()

    /**
     * Robolectric's default network has a transport but no internet capability, so the app's
     * connection check reads the host as offline; a device on a network has it.
     */
    private fun online(app: Application) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /**
     * A device ends a test's process with its activities; here they live on into the next test
     * (Koin stopped under their coroutines) and Robolectric clears the main looper's queue and the
     * choreographer's callbacks. Compose's dispatcher ([AndroidUiDispatcher.Main], one per JVM class
     * loader) keeps a flag for the message or frame it posted and posts no other while it is set:
     * a cleared one would leave recomposition and effects of later tests without a turn. So the
     * windows go (their compositions and animations end) and the looper turns until the dispatcher
     * has nothing pending.
     */
    fun settle() {
        WindowManagerGlobal.getInstance().windowViews.toList().forEach { runCatching { WindowManagerGlobal.getInstance().removeView(it, true) } }
        // A window's recomposer and the view models live as long as their activity: the activities
        // [launch] made end too, as in an ended process, so none resumes into a later test.
        controllers.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        controllers.clear()
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun pending(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.getBoolean(dispatcher)
        repeat(250) {
            if (!pending("scheduledTrampolineDispatch") && !pending("scheduledFrameDispatch")) return
            // A frame left for a window that went may fail: the test is over.
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        }
    }

    /**
     * A test that ran without [stop] may have left Compose's dispatcher waiting for a frame that
     * Robolectric dropped. Its flags are cleared and a dispatch posted, so its queued work runs again;
     * frames then come only as the clock moves ([until]), so an animation left running can't spin.
     */
    private fun unstick() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val flags = listOf(field("scheduledTrampolineDispatch"), field("scheduledFrameDispatch"))
        if (flags.none { it.getBoolean(dispatcher) }) return
        println("AppHost: Compose's dispatcher was left waiting by an earlier test")
        ShadowChoreographer.setPaused(true)
        synchronized(field("lock").get(dispatcher)) { flags.forEach { it.setBoolean(dispatcher, false) } }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** The class App's Koin gives for [T], as the app's callers get it. */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Registers a new account on the account stand-in and logs it in through App's own account kit. */
    fun logIn(email: String = "user-${UUID.randomUUID()}@example.com", country: String = "DE"): String {
        onMain { get<EmailRegistrationUseCase>().register(email, PASSWORD, "Ada", "Test", country, false) }
        onMain { get<CredentialLogin>().loginWithCredentials(email, PASSWORD) }
        // The account's family lookup that the log-in may have started ends first, as before a user's
        // next screen: its answer, landing after a family the test creates, would hide that family.
        onMain { get<HasFamilyUseCase>()(SensorSnapshot.CalraZoRequest()) }
        return email
    }

    /**
     * Starts [intent]'s activity as the system would, then follows what each activity starts (an
     * activity may decide where to go on a background thread: each gets [settleMillis] to start one).
     */
    fun launch(intent: Intent, follow: Int = 5, settleMillis: Long = 3_000): ActivityController<Activity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var controller = create(intent)
        repeat(follow) {
            val end = System.currentTimeMillis() + settleMillis
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            val next = shadowOf(app).nextStartedActivity ?: return controller
            if (next.component?.packageName != app.packageName) return controller
            controller = create(next)
        }
        return controller
    }

    private val controllers = mutableListOf<ActivityController<Activity>>()

    private fun create(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        ShadowLooper.idleMainLooper()
        return controller
    }

    /** The texts the activity's screen shows (views and Compose semantics), content descriptions in []. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView).distinct()

    private fun texts(view: View): List<String> = buildList {
        if (view.visibility != View.VISIBLE) return@buildList
        if (view is ViewRootForTest) addAll(texts(view.semanticsOwner.unmergedRootSemanticsNode))
        if (view is TextView && view.text.isNotBlank()) add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }

    private fun texts(node: SemanticsNode): List<String> = buildList {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add("[$it]") }
        node.children.forEach { addAll(texts(it)) }
    }

    /**
     * How long a child-alone alert may take: the alarm's location request ends only at its 35 s timeout, as the
     * host's Play services give no last fix.
     */
    const val ALERT_MILLIS = 180_000L

    /** Turns the main looper until [condition] holds ([limitMillis] at most: a loaded host is slow). */
    fun until(limitMillis: Long = 120_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            roots.filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Runs a suspending call on the main thread, as the app's callers do, turning the looper until it ends. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> onMain(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        until { result.isCompleted }
        return result.getCompleted()
    }
}
