/*
 * Shows a fragment its manager already holds, or else replaces the container's content with it,
 * and commits even after state was saved.
 */
package app.lifecycle3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.natives.codec.strings.NativeStringDecoder

object FragmentSwitcher {
    init {
        NativeStringDecoder.decode(byteArrayOf(), 96)
    }

    fun showOrAddFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        fragmentTag: String = ""  // empty means replace without a tag
    ) {
        val transaction = fragmentManager.beginTransaction()

        // An added fragment is only shown, and other fragments in the container are left as they
        // are.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (fragmentTag.isEmpty())
                transaction.replace(containerId,fragment)
            else
                transaction.replace(containerId,fragment, fragmentTag)
        }

        // Avoids IllegalStateException after onSaveInstanceState, but the change may be lost if
        // the activity is restored.
        transaction.commitAllowingStateLoss()
    }
}
