package app.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Uris of the app's raw sounds, as notification channels and the alert player need them.
 */
object SoundUriProvider {
    fun uriFor(soundId: Int, context: Context): Uri =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath(soundId.toString())
            .build()

    fun soundUriFor(soundId: Int, context: Context): Uri = uriFor(soundId, context)
}
