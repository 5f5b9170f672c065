/*
 * Adapts an Activity to AdConfig, exposing its content view as the parent container and keeping a
 * token that matchesToken compares by equality.
 */
package app.ui.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.target.AdConfig

class ActivityTarget(
    override val activity: Activity
) : AdConfig {

    private var token: Any? = null

    override fun setToken(token: Any) {
        this.token = token
    }

    override fun matchesToken(other: Any): Boolean {
        return token == other
    }

    override val parent: ViewGroup?
        get() {
            val content = activity.findViewById<View>(android.R.id.content)
            // The safe cast yields null instead of throwing when the content view is not a
            // ViewGroup.
            return content as? ViewGroup
        }

    override fun close() {
    }
}
