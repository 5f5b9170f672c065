/*
 * Picks the fragment manager for a lifecycle owner: an activity's support manager or a fragment's
 * child manager; any other owner throws IllegalArgumentException.
 */
package app.ui.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.codec.strings.decodeString

fun LifecycleOwner.findFragmentManager(): FragmentManager = when (this) {
    is FragmentActivity -> supportFragmentManager
    is Fragment -> childFragmentManager
    else -> throw IllegalArgumentException(decodeString(byteArrayOf(), 155))
}
