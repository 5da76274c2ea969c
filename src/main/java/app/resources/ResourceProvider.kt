/*
 * Wraps a Context to hand out resources and strings. getFormattedString spreads its varargs into
 * Context.getString, which formats the resource string with them.
 */
package app.resources

import android.content.Context
import android.content.res.Resources

class ResourceProvider(
    private val context: Context,
) {
    fun getResources(): Resources {
        return context.resources
    }

    fun getString(
        id: Int,
    ): String {
        return context.getString(id)
    }

    fun getFormattedString(
        id: Int,
        vararg formatArgs: Any,
    ): String {
        return context.getString(id, *formatArgs)
    }
}
