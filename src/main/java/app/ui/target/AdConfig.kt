package app.ui.target

import android.app.Activity
import android.view.ViewGroup

/**
 * Where an ad is drawn: an activity's content view (ActivityTarget) or a given container
 * (ViewGroupTarget). The token marks the request that the target is held for.
 */
interface AdConfig {
    val activity: Activity?
    val parent: ViewGroup?

    fun setToken(token: Any)

    fun matchesToken(other: Any): Boolean

    fun close()
}
