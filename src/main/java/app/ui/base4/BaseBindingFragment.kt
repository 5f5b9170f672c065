/*
 * Provides a base fragment that inflates its data-binding layout in onCreateView. Then, in
 * onViewCreated, it runs initViews, setupListeners and onPostViewCreated in that order. The view
 * model is created on the first read of viewModel, not at construction. On attach, a non-null
 * lightStatusBars sets the bar appearance of the host activity's window. Resume and pause are
 * forwarded to a ScreenListener stored in listenerRef. The first resume also calls onFirstResume,
 * and a pause while the activity is finishing calls onFragmentExit at most once.
 */
package app.ui.base4

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core.fragment.Logger2
import app.main.ui.lifecycle.listener.ScreenListener
import app.router.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * 自动完成 DataBinding 初始化，并延迟创建 ViewModel。
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(private val layoutRes: Int) : Fragment() {

    var listenerRef: AtomicReference<Any> = AtomicReference()

    private var exitHandled: Boolean = false
    open fun onFragmentExit() {}

    private var hasResumed = false
    open fun onFirstResume() {}

    // 非空时按该值设置状态栏与导航栏的浅色外观
    open val lightStatusBars: Boolean?
        get() = null

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB

    private val viewModelLazy = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    abstract fun createViewModel(): VM
    open fun setupListeners() {}

    open fun onPostViewCreated() {}
    abstract fun initViews()

    val viewCache = mutableMapOf<Int, View>()

    open fun findCachedView(id: Int): View? {
        // A view that is not found is not cached, so later calls look it up again. Before the view
        // exists, or after it is destroyed, this returns null unless the id is already cached.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    private fun applyLightBars(context: Context) {
        val light = lightStatusBars
        // Nothing changes when the subclass keeps the null default or when the context is not an
        // Activity.
        if (light != null && context is Activity) {
            val window: Window = context.window
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = light
            controller.isAppearanceLightNavigationBars = light
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyLightBars(context)
    }

    private fun notifyExitOnce() {
        if (!exitHandled) {
            exitHandled = true
            onFragmentExit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        onPostViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // hasResumed persists across pause and resume, so this fires once per fragment instance.
        if (!hasResumed) {
            onFirstResume()
            hasResumed = true
        }
        listenerRef.get()?.let {
            if (it is ScreenListener) {
                it.onResume(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        listenerRef.get()?.let {
            if (it is ScreenListener) {
                it.onPause(this)
            }
        }

        // requireActivity throws when the fragment is detached; the exception is only logged.
        try {
            if (requireActivity().isFinishing) {
                notifyExitOnce()
            }
        } catch (e: java.lang.Exception) {
            Logger2.debug(e.toString())
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so dropping them keeps findCachedView
        // from returning them for a new view.
        clearViewCache()
    }
}
