/*
 * Behaves like ResultCodeRetryCallback: RESULT_OK completes the callback with true. Any other
 * code, or null, passes the activity and callback to PermissionHelper.start again.
 */
package app.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.imageloader.resource.Callback2

class ResultCodeRetryCallbackB(private val callback: Callback2<Boolean>, private val activity: FragmentActivity) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.accept(true)
            return
        }
        PermissionHelper.start(activity, callback)
    }
}
