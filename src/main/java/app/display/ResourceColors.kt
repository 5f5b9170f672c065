/*
 * Resolves color resources against the owning activity's theme.
 */
package app.display

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

object ResourceColors {

    @JvmStatic
    fun getFragmentColor(fragment: Fragment, @ColorRes colorRes: Int): Int {
        // A detached fragment has no activity, so the color resolves with a null theme.
        return fragment.resources.getColor(colorRes, fragment.activity?.theme)
    }

    @JvmStatic
    fun getActivityColor(activity: Activity, @ColorRes colorRes: Int): Int {
        return activity.resources.getColor(colorRes, activity.theme)
    }
}
