package app.ui.lifecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.codec.strings.StringDecodeKt
import app.fragment.launcher.asLifecycleOwner
import app.databinding.mapper2.Logger2
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.launch

abstract class LifecycleConstraintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ViewModelStoreOwner {

    // 专门用于绑定 ViewModel
    override val viewModelStore = ViewModelStore()

    // --- 1. 缓存容器 ---
    // 用于存储所有业务相关的 View 引用（如 TextView, ImageView 等）
    private val viewCache = mutableMapOf<Int, View>()

    // --- 2. Lifecycle 相关逻辑 (懒加载) ---

    private val lifecycleOwnerLazy = lazy {
        findViewTreeLifecycleOwner() ?: context.asLifecycleOwner()!!
    }

    private val lifecycleScopeLazy = lazy {
        findViewTreeLifecycleOwner()?.lifecycleScope ?: context.asLifecycleOwner()!!.lifecycleScope
    }

    private val lifecycleLazy = lazy {
        findViewTreeLifecycleOwner()?.lifecycle ?: context.asLifecycleOwner()!!.lifecycle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 直接使用 findViewTreeLifecycleOwner()，它会自动寻找最近的 Parent 拥有的 LifecycleOwner
        val lifecycleOwner = findViewTreeLifecycleOwner()

        lifecycleOwner?.lifecycleScope?.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Logger2.log(
                    StringDecodeKt.decode(byteArrayOf(), 208),
                    NativeStringDecoder.decode(byteArrayOf(), 76)
                )
                onShown()
            }
        }

        onAttached()
    }

    val fragmentActivity: FragmentActivity
        get() = context as FragmentActivity

    // 内联 inline + reified 泛型，按类型延迟创建 ViewModel
    @MainThread
    public inline fun <reified VM : ViewModel> viewModels(
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> = ViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { viewModelStore },
        factoryProducer = factoryProducer ?: DefaultFactorySupplier
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 彻底销毁 ViewModel，防止内存泄漏
        viewModelStore.clear()
        onDetached()
    }

    abstract fun onAttached()
    abstract fun onShown()
    abstract fun onHidden()
    abstract fun onDetached()

    // --- 4. 生命周期访问接口 ---

    fun getLifecycle(): Lifecycle = lifecycleLazy.value
    fun getLifecycleOwner(): LifecycleOwner = lifecycleOwnerLazy.value
    fun getLifecycleScope(): LifecycleCoroutineScope = lifecycleScopeLazy.value


    // --- 5. 自动化状态监听 (onShown / onHidden) ---

    /**
     * 监听 View 的可见性变化
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> onShown()
            View.INVISIBLE, View.GONE -> onHidden()
        }
    }

    // --- 6. 查找方法统一 (FindById Wrapper) ---

    /**
     * 统一的查找方法，带缓存
     */
    open fun findViewByIdCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null // 找不到返回 null
        }
    }

    /**
     * 手动清除 View 缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
}
