/*
 * Base activity that gets its view binding from the subclass in onCreate, sets the binding's root
 * as the content view, then calls initViews before initData. findCachedView keeps the results of
 * findViewById in a map keyed by view id, and the map is emptied only when clearViewCache is
 * called.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 使用ViewBinding的基础Activity
 * @param VB ViewBinding类型
 */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB
    private val simpleName = this.javaClass.simpleName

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is assigned only here, so reading it before onCreate throws an
        // uninitialized-property exception.
        viewBinding = inflateBinding()
        setContentView(viewBinding.root)

        initViews()
        initData()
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
        // A lookup that returns null is not stored, so that id is searched again on the next call.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

}
