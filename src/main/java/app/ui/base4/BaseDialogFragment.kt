/*
 * A dialog fragment base that inflates a data-binding layout into a transparent, non-cancelable
 * dialog. The dialog's size and position come from the overridable width, height and gravity. The
 * inner dialog reads those values when it is created, and on start it lays its window out behind
 * the system bars and into the display cutout. Subclasses set up their views in onViewReady, and
 * the binding is released in onDestroy.
 */
package app.ui.base4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 *  require: B的泛型
 */
open class BaseDialogFragment<B : ViewDataBinding>(private val layoutId: Int) :
    AppCompatDialogFragment() {

    open val width: Int = WindowManager.LayoutParams.MATCH_PARENT
    open val height: Int = WindowManager.LayoutParams.MATCH_PARENT
    /**
     * Zero means no explicit gravity, so the window keeps its default.
     */
    open val gravity: Int
        get() = 0

    lateinit var binding: B

    /**
     * 占满全屏
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the default dialog when the fragment has no context.
        return context?.let {
            FullScreenDialog(it, theme).apply {
                setCanceledOnTouchOutside(false)//点击范围外是否取消
                setCancelable(false)//点击是否取消
            }.also {
                // DialogFragment applies its own cancelable flag to the dialog, so setting it only
                // on the dialog would not hold.
                setCancelable(false)//设置false,可以阻止点击范围外取消
            }
        } ?: super.onCreateDialog(savedInstanceState)

    }

    /**
     * 全屏Dialog (处理沉浸式导航)
     */
    inner class FullScreenDialog(context: Context, themeId: Int) :
        AppCompatDialog(context, themeId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Uses the outer fragment's width and height, which default to MATCH_PARENT on
                // both.
                setLayout(width, height)//设置宽高
                setClipToOutline(true)//以轮廓裁剪
                //设置显示位置
                if (gravity != 0) {
                    setGravity(gravity)
                }
                //绘制系统栏背景
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }

        override fun onStart() {
            super.onStart()
            //支持显示在刘海区域
            window?.let {
                // These flags let content lay out behind the status and navigation bars while
                // keeping the insets stable.
                it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                //添加布局到刘海区域
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val params = it.attributes
                    params.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    // The attributes are assigned back so the window applies the changed cutout
                    // mode.
                    it.attributes = params
                }
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached to the container here, because the fragment attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Reads the binding that onCreateView assigned, so that method must have run first.
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    open fun onViewReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
