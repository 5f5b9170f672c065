/*
 * Base for dialog fragments whose content comes from a data-binding layout and whose outcome is
 * delivered as an Rx stream. showDialog shows the fragment through a lazily created
 * FragmentObservable, and subclasses call emitResult to push values to whoever subscribed. The
 * view is inflated in createView, the binding gets this fragment as lifecycle owner on the frame
 * after onActivityCreated, and then onBindingReady runs. BindingDialog sizes and styles the window
 * from the open properties when the dialog is created.
 */
package app.dialog.result

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.router.view.drawable.RoundRectDrawable
import app.ui.base3.BaseDialogFragment
import app.ui.base3.DimensionHelper
import app.util.density.dpToPx
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

abstract class BindingFragment<T : Any> : BaseDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    private var binding: ViewDataBinding? = null
    /**
     * Width-to-height ratio of the window; when above zero, the height is the dialog width divided
     * by this value, otherwise defaultHeight applies.
     */
    var widthRatio: Float = 0.0f
    /**
     * A negative value leaves the decor view elevation as the theme sets it.
     */
    open val elevation: Int = -1
    open val defaultHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT
    /**
     * NO_GRAVITY leaves the window gravity unchanged.
     */
    open val gravity: Int
        get() = Gravity.NO_GRAVITY
    private var cachedObservable: FragmentObservable<T>? = null
    abstract fun createObservable(): FragmentObservable<T>

    /**
     * Created on first access and then reused, so showDialog and emitResult talk to the same
     * FragmentObservable.
     */
    private val fragmentObservable: FragmentObservable<T>?
        get() {
            if (cachedObservable == null) {
                cachedObservable = createObservable()
            }
            return cachedObservable
        }

    fun showDialog(manager: FragmentManager, tag: String?): Observable<T> {
        return fragmentObservable!!.showWith(manager, tag, this)
    }

    fun releaseBinding() {
        binding?.run {
            unbind()
            lifecycleOwner = null
            binding = null
        }
    }

    /**
     * Screen width minus 72 dp of margin. For example, 1080 px at density 3 gives 1080 - 216 =
     * 864. Without a context, the 72 is taken as raw pixels.
     */
    open fun getDialogWidth(): Int {
        val screenWidth = DimensionHelper.widthPixels
        val padding = context?.run { dpToPx(72) } ?: 72
        return screenWidth - padding
    }

    // Create and cache background once
    private val backgroundLazy = lazy {
        val background = RoundRectDrawable(context, Color.WHITE)
        // The 8 dp corner radius is applied only when a context is attached at first access.
        context?.run { background.radius = dpToPx(8).toFloat() }
        background
    }
    open val backgroundDrawable: Drawable
        get() = backgroundLazy.value

    fun postBindingSetup() {
        // Bind lifecycle owner and invoke binding ready callback on the next frame.
        val choreographer = Choreographer.getInstance()
        // The callback runs on the next frame, so onBindingReady sees a binding that already has
        // this fragment as lifecycle owner.
        choreographer.postFrameCallback { _ ->
            binding?.setLifecycleOwner(this)
            onBindingReady()
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        // An empty View stands in when createBinding returns null, because a view must be
        // returned.
        return binding?.run { root } ?: View(inflater.context)
    }

    open fun emitResult(result: T) {
        fragmentObservable?.emitResult(result)
    }

    open fun onConfigureWindow(window: Window) {
    }

    /**
     * Called after the binding's lifecycle owner has been set. Subclasses should
     * perform any work that needs the fully-initialized view hierarchy here.
     */
    open fun onBindingReady() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        postBindingSetup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment pick its default theme, which onCreateDialog then hands to
        // BindingDialog.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BindingDialog(context, theme)
    }

    inner class BindingDialog(context: Context?, theme: Int) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            window?.run {
                setBackgroundDrawable(backgroundDrawable)

                val width = getDialogWidth()
                val height = defaultHeight

                val finalWidth = width
                // For example, width 864 and widthRatio 1.5 give a height of 576. With a ratio of
                // 0, defaultHeight (wrap-content unless overridden) is used.
                val finalHeight = if (widthRatio > 0.0f && finalWidth > 0) {
                    (finalWidth / widthRatio).roundToInt()
                } else {
                    height
                }

                // Set layout params immediately
                setLayout(finalWidth, finalHeight)

                // Clip to outline
                setClipToOutline(true)

                if (this@BindingFragment.elevation >= 0) {
                    decorView.elevation = this@BindingFragment.elevation.toFloat()
                }

                if (this@BindingFragment.gravity != Gravity.NO_GRAVITY) {
                    setGravity(this@BindingFragment.gravity)
                }

                // Runs last, so subclass changes override the size, elevation and gravity set
                // above.
                onConfigureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()

            // Clears any padding on the decor view so the content reaches the edges of the window
            // background.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the binding from the view being destroyed; the binding field itself keeps its
        // reference.
        binding?.run {
            unbind()
            lifecycleOwner = null
        }
    }
}
