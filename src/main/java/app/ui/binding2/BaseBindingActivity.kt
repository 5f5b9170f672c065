package app.ui.binding2

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

import app.codec.strings.StringDecoder
import app.display.ResourceColors
import app.ui.tip.AnimatedTipView
import app.widget.statusbar.StatusBarUtil

abstract class BaseBindingActivity<T : ViewDataBinding, M : ViewModel> : AppCompatActivity() {

    lateinit var binding: T
    lateinit var viewModel: M
    private var loadingDialog: AnimatedTipView? = null
    var foreground: Boolean = true

    // Inflates the binding and creates the view model from the subclass's generic type arguments.
    @Suppress("UNCHECKED_CAST")
    private fun initBindingAndViewModel() {
        val superType = javaClass.genericSuperclass as ParameterizedType
        try {
            val bindingCls = superType.actualTypeArguments[0] as Class<T>
            val method = try {
                bindingCls.getDeclaredMethod(
                    NativeStringDecoder.decode(byteArrayOf(), 58),
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                BindingInflater.factoryOf(bindingCls) ?: throw e
            }
            binding = method.invoke(null, layoutInflater, null, false) as T
            setContentView(binding.root)
            val viewModelCls = superType.actualTypeArguments[1] as Class<M>
            viewModel = ViewModelProvider(this)[viewModelCls]
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    fun showAlertDialog(
        title: String = NativeStringDecoder.decode(byteArrayOf(), 203),
        message: String = "",
        cancelable: Boolean = true,
        positiveButtonText: String? = StringDecoder.decodeString(byteArrayOf(), 103),
        positiveButtonAction: (() -> Unit)? = null,
        negativeButtonText: String? = "",
        negativeButtonAction: (() -> Unit)? = null,
        onDismissListener: (() -> Unit)? = null
    ) {
        val builder: MessageDialog.Builder = MessageDialog.Builder(this)
        builder.setMessageText(message)
        builder.setTitleText(title)
        builder.setCancelable(cancelable)
        if (!positiveButtonText.isNullOrEmpty()) {
            builder.setConfirm(positiveButtonText, PositiveClickAdapter(positiveButtonAction))
        }
        if (!negativeButtonText.isNullOrEmpty()) {
            builder.setCancel(negativeButtonText, NegativeClickAdapter(negativeButtonAction))
        }
        val dialog = builder.create()
        onDismissListener?.let { listener ->
            dialog.setOnDismissListener { listener() }
        }
        dialog.show()
    }

    fun showLoadingDialog(title: String? = StringDecoder.decodeString(byteArrayOf(), 251)) {
        if (loadingDialog == null) {
            loadingDialog = AnimatedTipView(this)
        }
        loadingDialog!!.showMessage(title)
    }

    fun updateLoadingMessage(msg: String) {
        loadingDialog?.takeIf { it.isVisible }?.update(msg)
    }

    fun hideLoading() {
        loadingDialog?.let { it.suppressed = false }
        dismissLoadingDialog()
    }

    fun reshowLoading(msg: String? = NativeStringDecoder.decode(byteArrayOf(), 146)) {
        loadingDialog?.let { it.suppressed = false }
        showLoadingDialog(msg)
        loadingDialog?.let { it.suppressed = true }
    }

    open val headerView: View?
        get() = null

    open val backgroundColor: Int
        get() = ResourceColors.getActivityColor(this, R.color.white)

    open fun applyStatusBar(statusBar: StatusBarUtil): StatusBarUtil = statusBar

    open val titleText: String
        get() = title.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBindingAndViewModel()
        val statusBar = StatusBarUtil.with(this)
        statusBar.setStatusBarStyle(isLightStatusBar(), 0.2f)
        applyStatusBar(statusBar).applyStyle()
        supportActionBar?.hide()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let { it.hide() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && shouldInterceptBack()) return true
        return super.onKeyDown(keyCode, event)
    }

    open fun shouldInterceptBack(): Boolean = false

    open fun isLightStatusBar(): Boolean = false

    open fun onMessage(msg: String) {}

    open fun onPrepared() {}

    open fun onError(msg: String) {}

    override fun onRestart() {
        super.onRestart()
        foreground = true
    }

    override fun onStop() {
        super.onStop()
        foreground = false
    }

    class PositiveClickAdapter(val function: (() -> Unit)?) : ConfirmClickListener {
        override fun onClick() {
            function?.invoke()
        }
    }

    class NegativeClickAdapter(val function: (() -> Unit)?) : CancelClickListener {
        override fun onClick() {
            function?.invoke()
        }
    }
}
