/*
 * Base fragment that gets its binding from the subclass in onCreateView and returns the binding's
 * root as the fragment view. onViewCreated then calls initViews before initData. findCachedView
 * stores lookups from the fragment view in a map keyed by view id. onDestroyView drops the
 * nullable binding and clears that map, so views from a destroyed hierarchy are not returned once
 * the view is created again.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 使用ViewBinding的基础Fragment
 * @param VB ViewBinding类型
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    private var cachedBinding: VB? = null
    lateinit var viewBinding: VB

    /**
     * 支持View缓存功能
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 创建ViewBinding
     */
    abstract fun inflateBinding(): VB

    /**
     * 初始化UI组件
     */
    abstract fun initViews()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cachedBinding = inflateBinding()
        // The !! cannot fail here, because cachedBinding was just assigned the non-null result of
        // inflateBinding.
        viewBinding = cachedBinding!!
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedBinding = null
        clearViewCache()
    }

    /**
     * 清除视图缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找并缓存视图
     */
    open fun findCachedView(id: Int): View? {
        // view is null outside the view lifecycle, so calls made then return null and leave the
        // cache unchanged.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}
