/*
 * Provides a base activity that lays content out edge to edge behind a transparent status bar and
 * the display cutout. It can also pin the font scale at 1.0 according to a config flag, and it
 * inflates the data-binding layout before handing over to setupViews. The window flags are set
 * before super.onCreate, and the content view before setupViews, so subclasses can look up views
 * there. A ScreenListener placed in listenerRef is told of each resume and pause.
 */
package app.ui.base4

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.loader.ConfigCollector
import app.main.core.config.loader.ConfigKeys
import app.main.ui.lifecycle.listener.ScreenListener
import app.router.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * 自动完成 DataBinding 初始化。
 */
abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(val layoutRes: Int) :
    AppCompatActivity() {

    var exitHandled: Boolean = false

    /**
     * 其中的 ScreenListener 会在 onResume/onPause 时收到通知
     */
    var listenerRef: AtomicReference<Any> = AtomicReference()

    // 返回 false 表示禁用系统字体
    override fun getResources(): Resources {
        // A missing entry yields true, which keeps the system font scale.
        val isSystemFont = ConfigCollector.config[ConfigKeys.key] as Boolean? ?: true
        return if (isSystemFont) {
            super.getResources()
        } else {
            // Builds new Resources from a configuration context on each call, with fontScale
            // forced to 1.0. scaledDensity is recomputed so that sp matches dp; for example, a
            // density of 3.0 gives a scaledDensity of 3.0.
            createConfigurationContext(super.getResources().configuration).resources.apply {
                configuration.fontScale = 1.0f
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
            }
        }
    }

    /**
     * createViewModel runs only on the first read of value.
     */
    val viewModelLazy: kotlin.Lazy<VM> = lazy { createViewModel() }

    abstract fun setupViews(savedInstanceState: Bundle?)

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        val lifecycle = lifecycle

        val window = window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // 允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                this.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        super.onCreate(savedInstanceState)
        // The returned binding is not kept. setupViews runs only after the content view exists.
        DataBindingUtil.setContentView<ViewDataBinding>(this, layoutRes)
        setupViews(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Values that are not a ScreenListener are ignored.
        listenerRef.get()?.let {
            if (it is ScreenListener) {
                it.onPause(this)
            }
        }

        if (isFinishing && !exitHandled) {
            exitHandled = true
        }
    }

    override fun onResume() {
        super.onResume()
        listenerRef.get()?.let {
            if (it is ScreenListener) {
                it.onResume(this)
            }
        }
    }

}
