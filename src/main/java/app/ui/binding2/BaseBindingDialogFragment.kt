/*
 * Base dialog fragment that builds its layout from a data binding class named by the subclass's
 * type argument, then, once the view exists, optionally blocks cancelling and applies window
 * background, gravity, size and animation taken from overridable properties. The viewCreated flag
 * is true only from the end of onViewCreated to the start of onDestroyView. A dismiss callback
 * fires on dismissal and is then dropped. Looked-up views are cached by id until the view is
 * destroyed.
 */
package app.ui.binding2

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.display.ResourceColors
import com.qhx.ssewm.R
import com.shield.text.codec.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must pass a concrete binding class directly as the type argument, because
 * createBinding reads javaClass.genericSuperclass; a type variable there fails the cast to Class
 * with an exception that is not caught.
 */
abstract class BaseBindingDialogFragment<Binding : ViewDataBinding> :
    DialogFragment(), View.OnClickListener {

    /**
     * Within this class only onDismiss2 is invoked; the other hooks default to doing nothing.
     */
    abstract class Callback2 {
        open fun onDismiss2() {}

        open fun onAttach(fragment: BaseBindingDialogFragment<*>, vararg args: Any?) {}
        open fun onViewReady(fragment: BaseBindingDialogFragment<*>, vararg args: Any?) {}
        open fun onDetach(fragment: BaseBindingDialogFragment<*>, vararg args: Any?) {}
    }

    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Consumes every back key event, down and up alike, so the dialog stays open; other
            // keys return false and are handled normally.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Assigned in createBinding; reading it before onCreateView, or after the reflective call
     * failed, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    var dismissCallback: Callback2? = null

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    var viewCreated: Boolean = false
        private set

    /**
     * Defaults to true, so a subclass must override it with false to allow cancelling.
     */
    open val isCancelDisabled: Boolean = true

    /**
     * Lazy, so the color is resolved at the first window layout and the same drawable is reused
     * afterwards.
     */
    open val backgroundDrawable: Drawable by lazy {
        ColorDrawable(
            ResourceColors.getFragmentColor(
                this@BaseBindingDialogFragment,
                R.color.o44
            )
        )
    }

    open val gravity = Gravity.CENTER

    @StyleRes
    open val animationStyle: Int = 0

    open val width: Int = WindowManager.LayoutParams.WRAP_CONTENT

    open val height: Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createBinding(inflater, container)
    }

    // Builds the binding through a static factory method of the generic binding type, looked up by reflection.
    private fun createBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val bindingClass = type.actualTypeArguments[0] as Class<*>
            // The factory must be declared on the binding class itself and take LayoutInflater,
            // ViewGroup and a primitive boolean; its name comes from StringDecoder.
            val factoryMethod = bindingClass.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 82),
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            @Suppress("UNCHECKED_CAST")
            binding = factoryMethod.invoke(null, inflater, container, false) as Binding
            // Using the view lifecycle stops layout observers when the view is destroyed, not the
            // fragment.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached after any of the caught reflection failures, leaving the dialog without a view.
        return null
    }

    override fun onDestroyView() {
        // Cleared before super so teardown code already sees the view as gone.
        viewCreated = false

        super.onDestroyView()

        // Prevents views from a destroyed hierarchy being returned once the view is recreated.
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissCallback?.onDismiss2()
        // Dropping the reference makes each assigned callback fire at most once.
        dismissCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCancelDisabled)
            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener(BackKeyListener())
            }

        applyWindowLayout()

        viewCreated = true
    }

    override fun onClick(v: View) {
    }
    
    private fun applyWindowLayout() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(backgroundDrawable)

            // The attributes are assigned back because the window applies layout changes only on
            // assignment.
            window.attributes = window.attributes.apply {
                gravity = this@BaseBindingDialogFragment.gravity
                width = this@BaseBindingDialogFragment.width
                height = this@BaseBindingDialogFragment.height

                if (animationStyle != 0)
                    windowAnimations = animationStyle
            }
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The first call with an id finds and caches the view, and later calls return the cached one;
     * a missing id or absent view yields null, which is never cached, so it is looked up again.
     */
    open fun getCachedView(viewId: Int) = viewCache[viewId] ?: view?.findViewById<View?>(viewId)
        ?.also { cacheView -> viewCache.put(viewId, cacheView) }
}
