/*
 * Builds an a_2 instance from a write key and Android context: it hands an AndroidLogger to a_2.c,
 * rejects a blank key, and creates a cf.a_2 config with ObdDetailEvent. The caller's configs
 * lambda then adjusts that config, and af.a_2 and af.c_2 instances are passed to the new
 * instance's i method.
 */
package app.analytics2

import android.content.Context
import com.segment.analytics.kotlin.core.a_2

fun createAnalytics(
  writeKey: String,
  context: Context,
  configs: cf.a_2.() -> Unit
): a_2 {
  a_2.c(AndroidLogger())
  // The logger is passed to a_2.c before this check, so that call happens even when this throws.
  if (writeKey.isBlank()) {
    throw IllegalArgumentException("writeKey cannot be blank ")
  }
  val analyticsConfig = cf.a_2(
    writeKey,
    context,
    ObdDetailEvent
  ).apply {
    configs()
  }
  val analytics = a_2(analyticsConfig)
  addDefaultPlugins(analytics)
  return analytics
}

private fun addDefaultPlugins(analytics: a_2) {
  analytics.i(af.a_2())
  analytics.i(af.c_2())
}
