package com.pelrano.selterix

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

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
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun start() {
        val app = AppHost.app()
        println("Application: ${app.javaClass.name}")
        val intent = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setComponent(ComponentName(app, it)) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val activity = AppHost.launch(intent, settleMillis = 20_000).get()
        println("In front: ${activity.javaClass.name}")
        println("Screen shows:")
        AppHost.texts(activity).forEach { println("  $it") }
        save(activity)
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
