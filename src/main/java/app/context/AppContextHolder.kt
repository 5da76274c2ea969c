package app.context

import android.content.Context

/**
 * Class holding an Android context.
 */
class AppContextHolder(private val context: Context)
