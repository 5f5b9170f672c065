package app.base.lib.common.result

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.dialog.result.ZeroResultFragmentObservable
import app.ui.base3.BaseFragment
import io.reactivex.rxjava3.core.Observable

/** A fragment's int result (0 when none) under the names the splash ad fragment calls. */
class ResultFragmentObservable(owner: LifecycleOwner) {
    private val delegate = ZeroResultFragmentObservable(owner)

    fun replace(manager: FragmentManager, @IdRes containerId: Int, tag: String?, fragment: BaseFragment): Observable<Int> =
        delegate.replaceWith(manager, containerId, tag, fragment)

    fun emitResult(result: Int) = delegate.emitResult(result)
}
