/*
 * Adds a builder extension that sets the app's branded small icon and a large icon, rendered as a
 * bitmap from the given drawable under the main theme, and returns the same builder so calls can
 * be chained.
 */
package app.alerts

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.pelrano.selterix.R
import androidx.core.graphics.drawable.toBitmap
import androidx.core.content.res.ResourcesCompat

fun NotificationCompat.Builder.applyBrandedIcon(@DrawableRes iconRes: Int): NotificationCompat.Builder {
    val themedContext: Context = ContextThemeWrapper(mContext, R.style.Theme_Main)
    val drawable = ResourcesCompat.getDrawable(mContext.resources, iconRes, themedContext.theme)
    val bitmap = requireNotNull(drawable?.toBitmap())
    setSmallIcon(R.drawable.ic_notification_branded)
    setLargeIcon(bitmap)

    return this
}
