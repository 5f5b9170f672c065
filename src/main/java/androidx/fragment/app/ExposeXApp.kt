package androidx.fragment.app

import android.os.Bundle

/**
 * Drops the saved fragment state from an activity's saved instance state, so that a screen
 * recreated by the system builds its fragments anew instead of restoring stale ones.
 */
object ExposeXApp {
    private const val FRAGMENTS_KEY = "android:support:fragments"
    private const val REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove(FRAGMENTS_KEY)
        outState.getBundle(REGISTRY_KEY)?.remove(FRAGMENTS_KEY)
    }
}
