/*
 * Fragment base built on a data binding, with layoutResId set to 0. createCustomView inflates the
 * binding and returns its root. One frame after onActivityCreated, the binding gets this fragment
 * as lifecycle owner and then onBindingReady runs. onDestroyView unbinds it and drops the owner;
 * found views are cached in viewCache26.
 */
package app.ui.base3

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment2() {
    lateinit var binding: T

    var viewCache26 = mutableMapOf<Int, View>()

    /**
     * Lets callers check first, because reading the lateinit binding before createCustomView
     * assigns it throws.
     */
    fun hasBinding() = this::binding.isInitialized

    open fun onBindingReady() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        postBindingSetup()
    }

    // Attaches the lifecycle owner on the next frame.
    private fun postBindingSetup() {
        Choreographer.getInstance().postFrameCallback {
            setupBinding(this@BaseBindingFragment, it)
        }
    }

    private fun setupBinding(self: BaseBindingFragment<*>, frame: Long) {
        self.binding.lifecycleOwner = self
        self.onBindingReady()
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override val layoutResId: Int = 0

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {

        binding = inflateBinding(inflater, container)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Flushes pending binding updates so the views show current values on resume.
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.apply {
            unbind()
            lifecycleOwner = null
        }

        clearViewCache()
    }

    /**
     * Replaces BaseFragment2's version, so clear calls empty viewCache26 rather than cachedViews.
     */
    override fun clearViewCache() {
        viewCache26.clear()
    }

    override fun loadData() {

    }

    override fun findViewCached(@IdRes id: Int): View? {
        return viewCache26[id]
            ?: view?.findViewById<View?>(id)?.also { viewCache26[id] = it }
    }
}
