/*
 * Wraps FragmentManager transactions that put a fragment into a container or remove it, logging
 * each request first. replaceFragment forwards to replaceFragmentAnimated with zero animations, so
 * both share one path: begin a transaction, show the fragment if it is already added or else
 * replace the container's content, optionally set animations, then commit while allowing state
 * loss.
 */
package app.crypto.aes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.helpers.CommonUtils
import app.codec.strings.core.impl.StringDecoder
import app.crypto.aes.log.ext.taggedLog
import com.natives.codec.strings.NativeStringDecoder

object FragmentNavigator {
    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), 141)

    fun replaceFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        NavigationLogger.taggedLog(
            NativeStringDecoder.decode(byteArrayOf(), 120),
            CommonUtils.joinDecoded(
                byteArrayOf(), 78,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 222)).append(fragment),
                containerId
            )
        )
        // Passing 0 for both animations means the check in replaceFragmentAnimated skips
        // setCustomAnimations.
        replaceFragmentAnimated(fm, fragment, containerId, tag, 0, 0)
    }

    fun replaceFragmentAnimated(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "", enterAnim: Int = 0, exitAnim: Int = 0) {
        NavigationLogger.taggedLog(
            StringDecoder.decode(byteArrayOf(), 150),
            CommonUtils.concatDecoded(
                byteArrayOf(), 73,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 89)).append(fragment),
                containerId
            )
        )
        val tx = fm.beginTransaction()
        // An already-added fragment is only made visible, so it is not re-added and the
        // container's other fragments stay in place.
        if (fragment.isAdded) {
            tx.show(fragment)
        } else {
            if (tag.isEmpty()) tx.replace(containerId, fragment) else tx.replace(containerId, fragment, tag)
        }
        // Custom animations are set only when both resources are non-zero; a single non-zero value
        // is ignored.
        if (enterAnim != 0 && exitAnim != 0) tx.setCustomAnimations(enterAnim, exitAnim)
        // This commit still goes through after the manager has saved its state, so the change may
        // not survive a state restore.
        tx.commitAllowingStateLoss()
    }

    fun removeFragment(fm: FragmentManager, fragment: Fragment) {
        NavigationLogger.taggedLog(
            StringDecoder.decode(byteArrayOf(), 191),
            StringDecoder.decode(byteArrayOf(), 87) + fragment
        )
        val tx = fm.beginTransaction()
        // A fragment that is not added is a no-op, and no transaction is committed for it.
        if (fragment.isAdded) {
            tx.remove(fragment)
            tx.commitAllowingStateLoss()
        }
    }
}
