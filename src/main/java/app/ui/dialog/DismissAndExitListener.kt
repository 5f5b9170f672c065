/*
 * Click handler that dismisses the given dialog and then finishes the activities that
 * ActivityTracker lists, skipping null entries.
 */
package app.ui.dialog

import android.view.View
import app.lifecycle3.ActivityTracker

class DismissAndExitListener(private val fragment: ItemDialogFragment) :View.OnClickListener {
    override fun onClick(v: View) {
        // Dismissing with state loss allowed keeps this from throwing if the host has already
        // saved its state.
        fragment.dismissAllowingStateLoss()
        // close every tracked activity
        ActivityTracker.run {
            createdActivities.forEach {
                it?.finish()
            }
        }
    }
}
