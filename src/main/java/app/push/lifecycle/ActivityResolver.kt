/*
 * Walks a context's wrapper chain to reach its hosting Activity. It also exposes that Activity as
 * a lifecycle owner when it is a FragmentActivity.
 */
package app.push.lifecycle

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityResolver {
    fun getLifecycleOwner(context: Context): LifecycleOwner? {
        // Returns null both when no Activity is found and when the Activity is not a
        // FragmentActivity.
        return findActivity(context) as? FragmentActivity
    }


    /**
     * 通过 context 找到 Activity
     * 如果不是 Activity，则找到 包装 context 的 baseContext
     * 直到找到 Application 或 Service
     */
    fun findActivity(context: Context): Activity? {
        var currentContext: Context? = context
        while (true) {
            when (currentContext) {
                is Application,
                is Service -> return null
                !is Activity -> {
                    if (currentContext is ContextWrapper) {
                        currentContext = currentContext.baseContext
                    } else {
                        // A context that is neither an Activity nor a wrapper has nothing further
                        // to unwrap.
                        return null
                    }
                }
                else -> {
                    return currentContext
                }
            }
        }
    }
}
