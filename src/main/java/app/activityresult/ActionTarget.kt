package app.activityresult

import android.view.View
import androidx.fragment.app.Fragment

/**
 * What a routed request delivered: the object its route resolved to ([result]; a [fragment] or a [view]
 * when it is one), the route path that was opened ([action]), or why nothing was ([message]).
 */
class ActionTarget {
    @JvmField
    var fragment: Fragment? = null

    @JvmField
    var view: View? = null

    @JvmField
    var action: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var message: String? = null
}
