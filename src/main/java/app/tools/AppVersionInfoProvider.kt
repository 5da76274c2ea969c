/*
 * Supplies a fixed version code and name to composed content through LocalAppVersionInfo; both
 * values are literals set in this function.
 */
package app.tools

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.version.AppVersionInfo
import app.version.LocalAppVersionInfo

@Composable
fun AppVersionInfoProvider(content: @Composable () -> Unit) {
	CompositionLocalProvider(
		LocalAppVersionInfo provides AppVersionInfo(
			versionCode = 354217,
			versionName = "4.6.2",
		),
		content = { content() }
	)
}
