package app.dialog.result

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.Window

/**
 * A binding dialog that reports an Int result code (-1 agreed, -2 declined, ...) to the
 * observable of [showDialog] when it is dismissed.
 */
abstract class BaseBindingDialogFragment : BindingFragment<Int>() {

    /** The code reported when the dialog is dismissed. */
    var resultCode: Int = 0
        @JvmName("resultCodeValue") get
        @JvmName("updateResultCode") set

    fun setResultCode(code: Int) {
        resultCode = code
    }

    override fun createObservable(): FragmentObservable<Int> = ZeroResultFragmentObservable()

    /** The window height; [BindingFragment.defaultHeight] by default. */
    open fun getDialogHeight(): Int = super.defaultHeight

    override val defaultHeight: Int
        get() = getDialogHeight()

    /** The window background; [BindingFragment.backgroundDrawable] by default. */
    open fun getWindowBackground(): Drawable = super.backgroundDrawable

    override val backgroundDrawable: Drawable
        get() = getWindowBackground()

    /** The window gravity; [BindingFragment.gravity] by default. */
    open fun getDialogGravity(): Int = super.gravity

    override val gravity: Int
        get() = getDialogGravity()

    /** The window animations style; -1 keeps the theme's. */
    open fun getDialogAnimation(): Int = -1

    override fun onConfigureWindow(window: Window) {
        super.onConfigureWindow(window)
        if (getDialogAnimation() != -1) window.setWindowAnimations(getDialogAnimation())
    }

    /** A layout id that subclasses may name; the binding itself comes from [createBinding]. */
    open fun getLayoutResId(): Int = 0

    /** Reports [code] to the observer of this dialog. */
    open fun notifyDismissed(code: Int) {
        emitResult(code)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissed(resultCode)
    }
}
