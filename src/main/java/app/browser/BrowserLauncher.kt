/*
 * Turns a URL string into an intent that opens it in a browser, preferring Custom Tabs styled with
 * the app's primary toolbar colour. createBrowserIntent first checks that the string is a valid
 * HTTP URL. It then asks findCustomTabsPackage for an installed handler that also offers a Custom
 * Tabs service. If one is found, the Custom Tabs intent from buildCustomTabsIntent is pinned to
 * that package; otherwise a plain VIEW intent is returned.
 */
package app.browser

import logging.Logger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import com.pelrano.selterix.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object BrowserLauncher {
   private fun buildCustomTabsIntent(context: Context): CustomTabsIntent {
      val builder = CustomTabsIntent.Builder()
      val colorSchemeBuilder = CustomTabColorSchemeParams.Builder()
      // The colour is resolved through the given context, so it follows that context's theme and
      // configuration.
      colorSchemeBuilder.setToolbarColor(context.getColor(R.color.primary))
      return builder
         .setDefaultColorSchemeParams(colorSchemeBuilder.build())
         .setShowTitle(true)
         .build()
   }

   // Returns the package of the first app handling the URL that also provides a Custom Tabs service.
   private fun findCustomTabsPackage(activity: Activity, url: String): String? {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
         .apply { addCategory(Intent.CATEGORY_BROWSABLE) }

      val defaultViewHandlers = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
      val allViewHandlers = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
      // Default-only handlers come first, so the default browser wins when it supports Custom
      // Tabs; a package found by both queries appears twice, but only the first match is ever
      // used.
      val resolvedActivityList = defaultViewHandlers + allViewHandlers

      val packagesSupportingCustomTabs: ArrayList<ResolveInfo> = ArrayList()
      for (info in resolvedActivityList) {
         val serviceIntent = Intent()
            .apply {
               action = ACTION_CUSTOM_TABS_CONNECTION
               setPackage(info.activityInfo.packageName)
            }
         // A handler counts as supporting Custom Tabs only if its package resolves a service for
         // ACTION_CUSTOM_TABS_CONNECTION.
         if (activity.packageManager.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info)
         }
      }

      return packagesSupportingCustomTabs.firstNotNullOfOrNull { it.activityInfo.packageName }
   }

   /**
    * Returns a Custom Tabs intent when a supporting browser is installed, otherwise a plain VIEW intent,
    * or null when the URL is not a valid HTTP URL.
    */
   fun createBrowserIntent(activityContext: Activity, dataUrlString: String): Intent? {
      val httpUrl = dataUrlString.toHttpUrlOrNull()
      if (httpUrl == null) {
         Logger.d(IllegalArgumentException("Unable to create HTTP URL from string: '$dataUrlString'"))
         return null
      }

      val packageNameOrNull = findCustomTabsPackage(activityContext, dataUrlString)
      return if (packageNameOrNull != null) {
         val builder = buildCustomTabsIntent(activityContext)
         builder.intent.setPackage(packageNameOrNull)
         // The data is set from the parsed HttpUrl's string form, while the package lookup used
         // the raw input string.
         builder.intent.setData(Uri.parse(httpUrl.toString()))
         builder.intent
      } else {
         try {
            Intent(Intent.ACTION_VIEW, Uri.parse(dataUrlString))
         } catch (exception: Exception) {
            Logger.d(IllegalStateException("Unable to launch browser intent, default app is missing", exception))
            return null
         }
      }
   }
}
