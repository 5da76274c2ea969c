package com.pelrano.selterix

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part of a start, as a device would do it: Robolectric creates the real [App], then the
 * manifest's launcher activity (or `-Dactivity=<class>` with `-Dextras=key=value,...`, as
 * `am start -n` would) and follows the activities it starts. Prints the activity in front and the
 * texts its screen shows, and saves a PNG of the screen to target/screens/.
 *
 * mvn -q test -Dtest=Start [-Dactivity=com.pelrano.selterix.ui.main.MainActivity] [-Dextras=k=v]
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    companion object {
        /** Before Robolectric creates App (it does so for each test), so App's start finds them. */
        @JvmStatic
        @BeforeClass
        fun servers() = stubs.server.StandInServers.start()
    }

    /** App's Koin and WorkManager live in statics: the next test class of this sandbox starts anew. */
    @After
    fun stop() {
        stopKoin()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("Application: ${app.javaClass.name}")
        installProviders(app)
        val intent = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setComponent(ComponentName(app, it)) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        var controller = launch(intent)
        // Follow what each activity starts, as the system would bring it to the front.
        repeat(5) {
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            if (next.component?.packageName != app.packageName) return@repeat
            controller = launch(next)
        }
        val activity = controller.get()
        println("In front: ${activity.javaClass.name}")
        println("Screen shows:")
        texts(activity.window.decorView).distinct().forEach { println("  $it") }
        save(activity)
    }

    /**
     * A device creates the manifest's content providers as the process starts (androidx.startup's
     * InitializationProvider starts ProcessLifecycleOwner, which App observes); Robolectric creates
     * none, so they are created here, before the first activity.
     */
    private fun installProviders(app: Application) {
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(it.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(cls).create(it)
        }
    }

    private fun launch(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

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

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${file.path}")
    }
}
