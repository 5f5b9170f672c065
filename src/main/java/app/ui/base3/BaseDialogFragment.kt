/*
 * Dialog base that keeps one root view across view recreations. onCreateView reuses the stored
 * rootView after detaching it from its old parent, and it calls createView only the first time or
 * after setRootView(null). Each show overload does nothing while the fragment is already added, so
 * repeated calls do not add it twice. activityScope is non-null only when the host is a
 * StateSafeActivity.
 */
package app.ui.base3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.router.view.removeViewFromParent
import app.state.binding.LifecycleDisposable
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment() {
    private var rootView: View? = null
    /**
     * Built on first use of helper, so a dialog that never calls dialogStateHolder never creates
     * one.
     */
    private val helperLazy = lazy { LifecycleDisposable(this) }
    private var ready = false
    var viewCache = mutableMapOf<Int, View>()

    private val helper: LifecycleDisposable get() = helperLazy.value

    open fun getLogTag(): String = ""

    val activityScope: CoroutineScope?
        get() = (activity as? StateSafeActivity)?.activityScope

    fun isReady(): Boolean = ready

    fun setReady(value: Boolean) {
        ready = value
    }

    fun getRootView(): View? = rootView

    open fun <T : Any> dialogStateHolder(): LifecycleDisposable.TakeUntilTransformer<T> =
        helper.asTransformer()

    val viewScope: CoroutineScope
        get() = lifecycleScope

    // Reuses the previously created root view instead of inflating again.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        val existing = rootView
        return if (existing != null) {
            // Detached first because a view can have only one parent, and the new dialog container
            // will add it again.
            existing.removeViewFromParent()
            existing
        } else {
            val view = createView(inflater, container, state)
            rootView = view
            view
        }
    }

    fun setRootView(root: View?) {
        rootView = root
    }

    inline fun <reified T> withActivity(crossinline block: T.() -> Unit) {
        (activity as? T)?.let { block(it) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int =
        if (!isAdded) super.show(transaction, tag) else 0

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findViewCached(@IdRes id: Int): View? {
        // Searches the fragment's current view; before onCreateView or after the view is
        // destroyed, view is null and the result is null, with nothing cached.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
