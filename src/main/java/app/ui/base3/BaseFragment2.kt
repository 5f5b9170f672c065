/*
 * Fragment layer that adds a lazily built LifecycleDisposable, handed out through fragmentHolder,
 * and an id-keyed cache in cachedViews. onDestroyView empties that cache so views from a destroyed
 * hierarchy are not returned.
 */
package app.ui.base3

import android.view.View
import androidx.annotation.IdRes
import app.state.binding.LifecycleDisposable

abstract class BaseFragment2 : BaseFragment() {

    private val helperLazy = lazy { LifecycleDisposable(this) }

    private val helper: LifecycleDisposable get() = helperLazy.value

    var cachedViews = mutableMapOf<Int, View>()
    /**
     * Runs block only when the host activity is a T, and returns that activity or null.
     */
    inline fun <reified T> withActivity(crossinline block: T.() -> Unit): T? =
        (activity as? T)?.also { block(it) }

    open fun <T : Any> fragmentHolder(): LifecycleDisposable.TakeUntilTransformer<T> =
        helper.asTransformer()

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun findViewCached(@IdRes id: Int): View? {
        return cachedViews[id]
            ?: view?.findViewById<View?>(id)?.also { cachedViews[id] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }
}
