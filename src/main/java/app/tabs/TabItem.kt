/*
 * Base type for a tab entry. Subclasses supply its index, type and name, and how to create or
 * observe its fragment. By default it is enabled and selectable and has no icon.
 */
package app.tabs

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.analytics.quota.Navigator
import io.reactivex.rxjava3.core.Observable

abstract class TabItem {
    abstract val index: Int
    abstract val type: Int
    abstract val name: String
    open val isEnabled: Boolean
        get() = true
    open val isSelectable: Boolean
        get() = true
    open val icon: Drawable?
        get() = null
    var title: String = ""
    var fragment: Fragment? = null

    abstract fun observeFragment(): Observable<Fragment>

    abstract fun createFragment(): Fragment

    /**
     * By default, only passes the tab's name to Navigator.trackEvent128.
     */
    open fun navigate() {
        Navigator.trackEvent128(name)
    }
}
