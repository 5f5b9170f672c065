package app.lib.sheet.fragment

import androidx.fragment.app.Fragment

/** A fragment that may intercept the back key and show itself over a bottom sheet. */
open class BaseFragment : Fragment() {
    open fun shouldInterceptBack(): Boolean = false

    open fun showOverlay() {}
}
