/*
 * Resolves string resource ids through Android Resources, which throws NotFoundException for an
 * unknown id.
 */
package account.core

import android.content.res.Resources

class ResourceStringProvider(
    private val resources: Resources
) : ResourceProvider {

    override fun getString(id: Int): String {
        return resources.getString(id)
    }
}
