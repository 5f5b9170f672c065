/*
 * A generic base fragment that builds its data binding from its first type argument and its view
 * model from the second, then shows, resets or hides a loading tip as the model's state changes.
 * Creating the view inflates the binding by reflection, and the view-created step obtains the view
 * model and starts observing it. After the activity is created, a frame callback attaches the
 * lifecycle owner and calls onBindingReady. Visibility hints, hidden changes and onResume update
 * shared flags that gate a one-time loadData per view, and onDestroyView clears them. showOverlay
 * opens a sheet keyed to this instance.
 */
package app.ui.binding2

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.codec.strings.text.decodeString
import app.ui.tip.AnimatedTipView
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.Objects
import app.lib.sheet.SheetManager
import app.lib.sheet.SheetOwner
import app.lib.sheet.fragment.BaseFragment

/**
 * Type arguments are read from the runtime class's direct generic superclass, so a subclass must
 * extend this class directly with concrete binding and view model classes.
 */
open abstract class BindingFragment<T : ViewDataBinding, M : BaseViewModel> : BaseFragment() {
    lateinit var viewModel: M
    lateinit var binding: T
    /**
     * Set after the first loadData and cleared in onDestroyView, so a recreated view loads once
     * more.
     */
    private var dataLoaded = false
    private var loadingDialog: AnimatedTipView? = null
    /**
     * Once setUserVisibleHint has run, onResume stops deriving visibility from isHidden.
     */
    private var userVisibleHintSet = false
    private var visible = false
    private var resumed = false

    private fun observeViewModel() {
        // Other state values are ignored; a FeedAdCallback hides the tip and forwards only a
        // non-null message.
        viewModel.state.observe(viewLifecycleOwner) { state: NavigationSource? ->
            if (state == AdViewModel.Reset) {
                resetLoading()
            } else if (state == SummaryItemBinding.Hide) {
                hideLoading()
            } else if (state is FeedAdCallback) {
                hideLoading()
                val message = state.message
                if (message != null) {
                    onLoadingMessage(message)
                }
            }
        }
    }

    open val isAutoLoadingEnabled: Boolean
        get() = false

    open val isOverlayEnabled: Boolean
        get() = false

    override fun shouldInterceptBack(): Boolean {
        return false
    }

    // The binding class is the first type argument; its static factory method is looked up by reflection.
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // A superclass that is not parameterized fails the cast below with ClassCastException,
        // which is not caught.
        val type = javaClass.genericSuperclass
            ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 252))
        val parameterizedType = type as ParameterizedType
        try {
            val type1 = parameterizedType.actualTypeArguments[0]
                ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 222))
            val method = try {
                (type1 as Class<*>).getDeclaredMethod(
                    NativeStringDecoder.decodeString(byteArrayOf(), 36),
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // When the binding class declares no such method, the BindingInflater fallback is
                // used, and the original exception is rethrown if it returns null.
                BindingInflater.factoryOf(type1 as Class<*>) ?: throw e
            }
            // A null receiver means a static method; attachToRoot is false because the fragment
            // manager attaches the returned root.
            val anObject = method.invoke(null, inflater, container, false)
                ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 58))
            binding = anObject as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reflection failures are printed and a null view is returned, leaving binding
        // uninitialized.
        return null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        userVisibleHintSet = true
        tryLoadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
        tryLoadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleInit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val type = javaClass.genericSuperclass
                ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 67))
            val parameterizedType = type as ParameterizedType
            // The view model class is the second type argument.
            val type1 = parameterizedType.actualTypeArguments[1]
                ?: throw NullPointerException(decodeString(byteArrayOf(), 221))
            val modelClass = type1 as Class<M>
            // The provider is scoped to the fragment, so a recreated view gets the same view model
            // while the fragment lives; any failure here leaves viewModel unset and skips
            // observing.
            viewModel = ViewModelProvider(this).get(modelClass)
            observeViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
        resumed = true
        // For example, if no hint was ever given and the fragment is not hidden, visible becomes
        // true and loading can start on resume.
        if (!userVisibleHintSet) {
            visible = !isHidden
        }
        tryLoadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding and drops the lifecycle owner attached by scheduleInit.
        binding.unbind()
        binding.setLifecycleOwner(null)
        dataLoaded = false
        visible = false
        userVisibleHintSet = false
        resumed = false
    }

    open fun onLoadingMessage(message: String) {}
    open fun onViewReady() {}
    open fun onBindingReady() {}
    open fun loadData() {}

    private fun tryLoadData() {
        // For example, if the fragment is resumed but hidden, this returns; onHiddenChanged(false)
        // then loads and sets the flag, so later hide and show cycles do not reload.
        if (dataLoaded || !visible || !resumed) return
        loadData()
        dataLoaded = true
    }

    private fun scheduleInit() {
        // The callback runs on the next frame, after inflation, and uses the fragment itself as
        // lifecycle owner rather than the view's.
        Choreographer.getInstance().postFrameCallback { frameTimeNanos: Long ->
            binding.setLifecycleOwner(this@BindingFragment)
            onBindingReady()
        }
    }

    fun hideLoading() {
        if (loadingDialog != null) {
            // Clears the flag set by resetLoading before hiding the tip.
            loadingDialog!!.suppressed = false
        }
        dismissLoading()
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.hide()
        }
    }

    fun showLoading(message: String? = NativeStringDecoder.decodeString(byteArrayOf(), 207)) {
        if (loadingDialog == null) {
            // The tip is created lazily on first use and reused for later messages.
            loadingDialog = AnimatedTipView(requireActivity())
        }
        loadingDialog!!.showMessage(message)
    }

    /**
     * The flag is cleared before showing and set again afterwards, so it stays set after the
     * message is shown.
     */
    fun resetLoading(message: String? = decodeString(byteArrayOf(), 159)) {
        if (loadingDialog != null) {
            loadingDialog!!.suppressed = false
        }
        showLoading(message)
        if (loadingDialog != null) {
            loadingDialog!!.suppressed = true
        }
    }

    override fun showOverlay() {
        val env = SheetManager.Holder.INSTANCE
        Objects.requireNonNull(env)
        Objects.requireNonNull(activity, "fragment.getActivity() is null")
        if (this is DialogFragment) {
            Objects.requireNonNull(
                (this as DialogFragment).dialog,
                "fragment.getDialog() is null"
            )
        }
        // The tag joins the holder prefix, the class name, the identity hash and a fixed suffix,
        // so each fragment instance gets its own holder in its child fragment manager.
        val prefix = CommonUtils.newBuilderFrom(
            CommonUtils.newBuilderFrom(env.prefix).append(javaClass.name).toString()
        )
            .append(System.identityHashCode(this))
            .append(".tag.notOnly.")
        val supportManager = childFragmentManager
        val holder = env.getOrCreate(supportManager, prefix.toString())
        // The owner is created once per holder and reused on later calls.
        if (holder.owner == null) holder.owner = SheetOwner(this)
        val sheet = holder.owner!!.sheet
        // Dimming follows isOverlayEnabled, with amount 0.2.
        sheet.setDim(isOverlayEnabled, 0.2f)
        val behavior = sheet.behavior
        val peek = behavior.peekHeight
        behavior.skipCollapsed = true
        behavior.peekHeight = peek
        sheet.isCancelable = true
        sheet.show()
    }
}
