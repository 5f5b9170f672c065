/*
 * Captures a finished request's result by writing it into a shared Ref, which the caller reads
 * afterward.
 */
package app.navigation2

import app.activityresult.ActionTarget
import app.activityresult.RequestListener
import kotlin.jvm.internal.Ref

/**
 * 结果回调
 *
 * 通过Ref取值
 */
internal class FragmentResultCallback(private val resultRef: Ref.ObjectRef<Any?>) :
    RequestListener {
    override fun onRequestFinished(target: ActionTarget) {
        resultRef.element = target.result
    }
}
