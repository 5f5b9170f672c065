/*
 * Keeps the activity only weakly: requireActivity throws once it is collected, while
 * getActivityOrNull returns null.
 */
package app.notify.fragment

import java.lang.ref.WeakReference

abstract class WeakRefHolder<T>(activity: T) : PromptStep() {
    val activityRef = WeakReference(activity)

    fun requireActivity(): T = activityRef.get()!!

    fun getActivityOrNull(): T? = activityRef.get()
}
