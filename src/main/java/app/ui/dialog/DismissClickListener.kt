/*
 * Click handler that only dismisses the given dialog, with state loss allowed.
 */
package app.ui.dialog

import android.view.View

class DismissClickListener(private val fragment: ItemDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
