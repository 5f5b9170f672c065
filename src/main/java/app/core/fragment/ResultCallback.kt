/*
 * Router listener that stores the finished request's fragment into a reference shared with its
 * creator, who reads it afterwards.
 */
package app.core.fragment

import androidx.fragment.app.Fragment
import app.activityresult.ActionTarget
import app.activityresult.RequestListener
import kotlin.jvm.internal.Ref

class ResultCallback(private val result: Ref.ObjectRef<Fragment?>) : RequestListener {
    override fun onRequestFinished(target: ActionTarget) {
        result.element = target.fragment
    }
}
