/*
 * A LinkSpan whose click passes its URL to a callback instead of running URLSpan's default action.
 */
package app.extension

import android.view.View

class ListenerLinkSpan(
    color: Int?,
    private val onLinkClick: (String) -> Unit,
    url: String,
) : LinkSpan(url, color) {

    override fun onClick(widget: View) {
        onLinkClick.invoke(url)
    }
}
