package app.notify.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed

/** Runs a prompt's ad request once its screen is in front (resumed), as the ad controller waits for it. */
object ActivityWaiter {
    suspend fun waitForActivity(owner: LifecycleOwner, block: () -> Unit) = owner.whenResumed { block() }
}
