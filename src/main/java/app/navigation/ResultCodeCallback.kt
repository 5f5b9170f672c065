/*
 * Maps an activity result code to a Boolean: true only for RESULT_OK, and false for any other
 * code, including null.
 */
package app.navigation

import android.app.Activity
import app.imageloader.resource.Callback2

class ResultCodeCallback(private val callback: Callback2<Boolean>) : (Int?) -> Unit {
    override fun invoke(resultCode: Int?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.accept(true)
        } else {
            callback.accept(false)
        }
    }
}
