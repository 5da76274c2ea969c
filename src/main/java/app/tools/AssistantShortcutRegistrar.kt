/*
 * Publishes one dynamic shortcut per ShortcutType entry on the IO dispatcher, each opening the
 * splash screen with that entry's intent action.
 */
package app.tools

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.pelrano.selterix.ui.splash.SplashActivity
import config.ShortcutType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal class AssistantShortcutRegistrar(
    private val context: Context
) {
    suspend fun registerShortcuts() {
        withContext(Dispatchers.IO) {
            // One try covers the whole loop, so an exception on any entry skips the remaining
            // entries; it is only logged and never passed to the caller.
            try {
                // Each entry's action is the shortcut ID, and pushDynamicShortcut replaces a
                // shortcut with the same ID, so repeated calls update shortcuts instead of
                // duplicating them.
                ShortcutType.entries.toTypedArray().forEach {
                    ShortcutInfoCompat.Builder(context, it.action)
                        .setShortLabel(context.getString(it.shortLabel))
                        .setLongLabel(context.getString(it.longLabel))
                        .setIcon(IconCompat.createWithResource(context, it.icon))
                        .setIntent(SplashActivity.createIntent(context).setAction(it.intentName))
                        .build()
                        .let { shortcut -> ShortcutManagerCompat.pushDynamicShortcut(context, shortcut) }
                }
            } catch (e: Exception) {
                Logger.e(e, "Failed to register Google Assistant dynamic shortcuts")
            }
        }
    }
}
