/*
 * Base dialog fragment that gets its binding from the subclass in onCreateView and returns the
 * binding's root as the dialog content. In onViewCreated it sets the dialog window to 95 percent
 * of the screen width with wrapped height, removes the decor padding and makes the background
 * transparent. It then calls initData before initViews, which is the reverse of the other bases.
 * onDestroyView releases the nullable binding reference and empties the view cache. resultCallback
 * is left for subclasses or callers to assign.
 */
package app.ui.base.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.fragment.launcher.ScreenUtil

abstract class BindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var cachedBinding: VB? = null
    lateinit var viewBinding: VB

    /**
     * 支持View缓存功能
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 对话框结果回调
     */
    open var resultCallback: ((Boolean) -> Unit)? = null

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
    ): View? {
        cachedBinding = inflateBinding()
        viewBinding = cachedBinding!!
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置对话框窗口属性
        dialog?.window?.apply {
            // 设置对话框尺寸
            setLayout(
                ScreenUtil.INSTANCE.getScreenWidth() / 100 * 95,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The width above is computed with integer division before multiplying, so a 1080 px
            // screen gives 1080 / 100 * 95 = 10 * 95 = 950, not 1026.
            decorView.setPadding(0, 0, 0, 0)
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        initData()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the nullable field is cleared here; the lateinit viewBinding still refers to the
        // old binding.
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
        // The search runs on the fragment's view, which is null before onCreateView and after
        // onDestroyView, so it then returns null and caches nothing.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}
