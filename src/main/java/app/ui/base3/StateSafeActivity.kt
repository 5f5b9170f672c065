/*
 * Activity base that adds a lazily built LifecycleDisposable, exposed through activityStateHolder.
 * After the superclass writes the saved-state bundle, it passes the bundle to
 * ExposeXApp.removeSaveInstance. Its view cache is viewCache6.
 */
package app.ui.base3

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.ExposeXApp
import app.state.binding.LifecycleDisposable

abstract class StateSafeActivity : BaseActivity() {

    private val helperLazy = lazy { LifecycleDisposable(this) }
    private val helper: LifecycleDisposable get() = helperLazy.value

    open fun <T : Any> activityStateHolder(): LifecycleDisposable.TakeUntilTransformer<T> =
        helper.asTransformer()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }

    var viewCache6 = mutableMapOf<Int, View>()

    /**
     * Both lookup and clear are overridden, so they go to viewCache6 rather than the inherited
     * viewCache.
     */
    override fun clearViewCache() {
        viewCache6.clear()
    }

    override fun getViewById(@IdRes id: Int): View? {
        return viewCache6[id]
            ?: findViewById<View?>(id)?.also { viewCache6[id] = it }
    }
}
