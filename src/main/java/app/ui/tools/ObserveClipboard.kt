/*
 * Delivers the clipboard's text to a callback while the hosting lifecycle is resumed. On every
 * resume it waits until the window has focus, then reads the clip with a few short retries. After
 * that it listens for primary-clip change events and reads the text again on each one. Only values
 * that differ from the previous one in that listening run are passed on. Dropping below resumed
 * cancels the work, and the awaitClose blocks then remove the listeners.
 */
package app.ui.tools

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Composable
fun ObserveClipboard(onChange: (String?) -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The long-running effect reads this state on each call, so it always uses the newest lambda
    // without restarting.
    val latestOnChange = rememberUpdatedState(onChange)

    val clipboard =
        remember {
            ContextCompat.getSystemService(context, ClipboardManager::class.java)
        }

    LaunchedEffect(clipboard, lifecycleOwner, view) {
        // The block starts on each resume and is cancelled when the lifecycle falls below resumed,
        // so the initial read repeats on every resume.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            latestOnChange.value(waitForClipText(view, clipboard, context))

            // With a null clipboard this flow is empty, so collection ends right after the initial
            // read.
            clipboardChanges(clipboard)
                .map {
                    readClipText(clipboard, context)
                }.distinctUntilChanged()
                .collect { value ->
                    latestOnChange.value(value)
                }
        }
    }
}

private fun windowFocusChanges(view: View): Flow<Boolean> =
    callbackFlow {
        // The current focus is emitted first, so a window that already has focus is seen without
        // waiting for a focus change.
        trySend(view.hasWindowFocus())

        val listener =
            ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                trySend(hasFocus)
            }

        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)

        awaitClose {
            view.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
        }
    }

private fun clipboardChanges(clipboard: ClipboardManager?): Flow<Unit> {
    if (clipboard == null) return emptyFlow()

    return callbackFlow {
        val listener =
            ClipboardManager.OnPrimaryClipChangedListener {
                trySend(Unit)
            }

        clipboard.addPrimaryClipChangedListener(listener)

        awaitClose {
            clipboard.removePrimaryClipChangedListener(listener)
        }
    }
}

// Waits until the window has focus, then tries a few times to read the clipboard text.
private suspend fun waitForClipText(
    view: View,
    clipboard: ClipboardManager?,
    context: Context
): String? {
    windowFocusChanges(view)
        .first { hasFocus -> hasFocus }

    // There are up to four reads in all: three spaced 40 ms apart, then a final one returned even
    // if null. That is about 120 ms of delay at worst.
    repeat(3) {
        val text = readClipText(clipboard, context)

        if (text != null) {
            return text
        }

        delay(40)
    }

    return readClipText(clipboard, context)
}

/**
 * Returns null when there is no clip or it has no items. Otherwise only the first item is used,
 * and coerceToText turns it into text.
 */
private fun readClipText(clipboard: ClipboardManager?, context: Context): String? {
    val clip = clipboard?.primaryClip ?: return null
    if (clip.itemCount <= 0) return null
    return clip.getItemAt(0)?.coerceToText(context)?.toString()
}
