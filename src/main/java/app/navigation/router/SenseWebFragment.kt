/*
 * A routed fragment that shows a WebView. When the activity is created, it reads route parameters
 * stored in an expiring cache and applies them to this fragment. It then resolves a
 * WebViewProvider through the router and configures the WebView through a ViewModel shared with
 * the host activity, before loading the url. A back callback registered in prepareData steps back
 * inside the WebView when it can and otherwise hands navigation to the activity. A single exposure
 * event is reported per instance once the user scrolls far enough, and the WebView is destroyed
 * along with the view.
 */
package app.navigation.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.natives.codec.strings.NativeStringDecoder
import app.base.util.RouterExtensions
import app.cache.expiring.ExpiringCache
import app.codec.strings.decodeString
import app.databinding.mapper2.Logger2
import app.intent.launcher.RouteHelper
import app.navigation.binding.SenseWebBinding
import app.router.RouteProvider
import app.ui.base3.BaseBindingFragment
import app.ui.base3.StateSafeActivity
import service.EventHandler
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField

@Route(path = "/pipe/sense/web")
class SenseWebFragment : BaseBindingFragment<SenseWebBinding>() {

    /**
     * Read in onActivityCreated only after the stored route parameters have been applied to this
     * fragment.
     */
    @JvmField
    var url: String = ""

    @JvmField
    var title: String = decodeString(byteArrayOf(), 68)

    @JvmField
    var shouldTrack: Boolean = false

    @JvmField
    var pageName: String = ""

    // 曝光状态
    private var exposed = AtomicBoolean(false)

    // 关联的 ViewModel（取自宿主 Activity）
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[WebViewModel::class.java] }
    /**
     * Resolved on first access from the activity's store, so it needs an attached activity, and
     * every fragment in that activity gets the same instance.
     */
    private val viewModel: WebViewModel get() = viewModelLazy.value

    // Web 回调接口
    private var webCallback: WebViewProvider? = null

    /**
     * Overridden in onActivityCreated whenever the router returns a provider.
     */
    fun setWebCallback(provider: WebViewProvider?) {
        this.webCallback = provider
    }

    fun getWebCallback(): WebViewProvider? = webCallback

    override fun prepareData(bundle: Bundle?) {
        super.prepareData(bundle)
        // 拦截系统返回键：先尝试 WebView 后退，否则由 Activity 执行返回
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the ViewModel cannot go back, the callback disables itself for good, so later
            // presses fall through to the dispatcher's other handlers.
            if (!viewModel.goBackIfPossible(binding.webView)) {
                // 无法后退 — 关闭此回调，并通知 Activity 返回
                isEnabled = false
                Logger2.logDefault(decodeString(byteArrayOf(), 26))
                (activity as? StateSafeActivity)?.apply {
                    lifecycleScope.launch { navigateBack() }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SenseWebBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If nothing is stored under this key, the method returns here, and the WebView is never
        // configured or loaded.
        val params = RouterExtensions.takeStoredValue(ExpiringCache.getExpiringCache(), NativeStringDecoder.decodeString(byteArrayOf(), 142)) as Router.RouteParams?
        if (params == null) return

        params.applyToSenseFragment(this)
        // 通过 ARouter 获取 WebViewProvider 实现
        val webProvider = RouteProvider.getInstance()
            .build(decodeString(byteArrayOf(), 176))
            .navigation() as? WebViewProvider
        // Keeps a provider set earlier through setWebCallback when the router returns none.
        if (webProvider != null) {
            webCallback = webProvider
        }

        binding.viewModel = viewModel

        // WebView 配置
        if (title.isNullOrEmpty()) title = NativeStringDecoder.decodeString(byteArrayOf(), 186)
        // With no provider, the controller is null; setupWebView still runs, but attach is
        // skipped.
        val controller = webCallback?.createController(title)
        viewModel.setupWebView(binding.webView, pageName, controller, shouldTrack)
        if (controller != null) {
            controller.attach(requireActivity(), requireActivity(), binding.webView)
        }

        // ViewModel 初始化 URL
        viewModel.setUrl(url)

        // Reloads through the ViewModel, using the URL set above.
        binding.actionButton.setOnClickListener { viewModel.loadCurrentUrl(binding.webView) }

        // 初次加载
        binding.webView.loadUrl(url)

        // 滚动超过屏幕高度的 2/3 时上报一次曝光
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!exposed.get() && scrollY >= (ScreenUtils.getScreenSize(activity)[1] * 2 / 3)) {
                (RouteHelper.jump(decodeString(byteArrayOf(), 59)) as EventHandler?)?.handle(url)
                exposed.set(true)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class tears down the view; any exception here is ignored so teardown
        // still completes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) {
        }
    }
}
