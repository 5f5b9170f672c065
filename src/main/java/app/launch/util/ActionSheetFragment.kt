/*
 * Shows a full-width dialog anchored to the top and centred horizontally, with no dimming behind
 * it. It asks AdManager to load content for a named action into its container and passes each
 * resulting StateEvent to a callback from the caller. The SheetConfig travels in the fragment
 * arguments and is read back in onCreate, while the callback is held only in a field set by
 * newInstance. onViewCreated either starts the load or, for an empty action or unready content,
 * sets result code -2 and dismisses. Load events go through onItemSelected, which updates the
 * panel and cancel button and may close the sheet; onDismiss then sends one CANCELLED event if the
 * callback is still set.
 */
package app.launch.util

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.dialog.result.BaseBindingDialogFragment
import app.util.helpers.CommonUtils
import app.codec.strings.decode.impl.StringDecoder
import app.codec.text.builder.StringHelper
import app.session.listener.LaunchAware
import app.imageloader.resource.Callback2 as Callback
import app.ads.cache2.AdManager
import app.view.state.StateEvent
import app.filter.item.EventType
import app.filter.item.RequestState
import app.ui.host.ViewGroupTarget
import app.main.ui.databinding.SheetBinding
import app.crashreport.fragment.LogHelper
import app.crashreport.fragment.StatusBarHelper
import app.ui.lottie.LottieAdViewHolder
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Sheet dialog that loads content for an action into its container and reports
 * the resulting events to the caller.
 */
class ActionSheetFragment : BaseBindingDialogFragment() {

    /** Fixed options of the sheet; label, hint and received are filled in while it is shown. */
    data class SheetConfig(
        val actionName: String,
        val loadIfNotReady: Boolean,
        val showSkip: Boolean,
        val showPanel: Boolean
    ) : Serializable {
        /**
         * Label and hint reach the request only when both are non-empty (see onSelectorReady);
         * being body properties, they are outside the data class equals and copy.
         */
        var label: String? = null
        var hint: String? = null
        /**
         * Set on MANUAL_RECEIVED; it picks which reason string onDismiss sends.
         */
        var received: Boolean = false
    }

    /** Forwards only the event type of each event to the wrapped callback. */
    class EventTypeCallback(
        private val callback: Callback<EventType>
    ) : Callback<StateEvent<RequestState>> {
        /**
         * Only event.state goes on; the request and reason of the event are dropped.
         */
        override fun accept(event: StateEvent<RequestState>) {
            callback.accept(event.state)
        }
    }

    private lateinit var config: SheetConfig
    /**
     * Not stored in the arguments, so a fragment recreated by the framework has it null and
     * reports nothing. It is nulled once the sheet is finished, which stops duplicate events.
     */
    private var onResult: Callback<StateEvent<RequestState>>? = null

    /**
     * Assigned in createBinding; requestContent, onItemSelected and setupClickListener all depend
     * on that having run first.
     */
    private lateinit var binding: SheetBinding

    companion object Factory {

        private const val KEY_CONFIG = "sheet_config"

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 169)

        /**
         * showSkip is always false here, and showPanel copies loadIfNotReady: create with the
         * default shows the panel, while create with false hides it.
         */
        @JvmStatic
        fun create(
            action: String,
            loadIfNotReady: Boolean = true,
            callback: Callback<EventType>
        ): ActionSheetFragment {
            return newInstance(
                SheetConfig(action, loadIfNotReady, false, loadIfNotReady),
                EventTypeCallback(callback)
            )
        }

        @JvmStatic
        fun newInstance(
            config: SheetConfig,
            callback: Callback<StateEvent<RequestState>>
        ): ActionSheetFragment {
            val fragment = ActionSheetFragment()
            // The config goes in the arguments bundle for onCreate to read, but the callback is
            // set directly on the instance.
            fragment.arguments = Bundle().apply { putSerializable(KEY_CONFIG, config) }
            fragment.onResult = callback
            return fragment
        }
    }

    override fun getDialogGravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun getTheme(): Int = R.style.SheetDialogTheme

    override fun getWindowBackground(): Drawable {
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    }

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogAnimation(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was not built through create or newInstance, since the arguments
        // or the key would be missing.
        config = requireArguments().getSerializable(KEY_CONFIG) as SheetConfig
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Zero dim keeps the screen behind the sheet fully visible.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // DISMISSED and BLOCKED clear onResult first, so CANCELLED is sent only when the sheet
        // closed by another path, such as the early -2 exit or the skip click.
        onResult?.let { callback ->
            val reason = if (config.received) {
                NativeStringDecoder.decode(byteArrayOf(), 19)
            } else {
                StringDecoder.decode(byteArrayOf(), 66)
            }
            val request = RequestState(config.actionName)
            callback.accept(StateEvent(request, EventType.CANCELLED, reason))
        }
        // Clearing it means each instance sends at most one CANCELLED event.
        onResult = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val bind = SheetBinding.inflate(inflater, container, false)
        binding = bind
        // Visibility is fixed at inflation and only changes later when MANUAL_RECEIVED hides the
        // panel.
        if (config.showPanel) {
            bind.panel.visibility = View.VISIBLE
        } else {
            bind.panel.visibility = View.GONE
        }
        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { StatusBarHelper.setImmersive(it) }

        val action = config.actionName
        val loadIfNotReady = config.loadIfNotReady

        val tag = StringDecoder.decode(byteArrayOf(), 79)
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 22, builder, action)
        LogHelper.logWarn(
            tag,
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 243))
                .append(loadIfNotReady).toString()
        )

        // Empty action gives false. loadIfNotReady false with content not ready gives false. Every
        // other case gives true and loads.
        var canShow = true
        if (action.isEmpty()) {
            LogHelper.logWarn(
                StringDecoder.decode(byteArrayOf(), 128),
                NativeStringDecoder.decode(byteArrayOf(), 148)
            )
            canShow = false
        } else if (!loadIfNotReady) {
            // Only content that is already ready may be shown; otherwise start preloading and close
            if (!AdManager.getInstance().isReady(action)) {
                LogHelper.logWarn(
                    StringDecoder.decode(byteArrayOf(), 13),
                    NativeStringDecoder.decode(byteArrayOf(), 124)
                )
                // Preloading starts for the action, but this sheet still closes without showing
                // anything.
                AdManager.getInstance().preload(action)
                canShow = false
            }
        }

        if (canShow) {
            requestContent(action)
        } else {
            // onCancelClick sets the same -2 code when showSkip is on.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun requestContent(action: String) {
        // The first lambda handles the request once it is ready; the second receives every event
        // of the load.
        AdManager.getInstance().loadWithCallback(
            action,
            ViewGroupTarget(binding.container),
            this,
            { requestState -> onSelectorReady(requestState) },
            { adResult -> onItemSelected(adResult) }
        )
    }

    private fun onSelectorReady(requestState: RequestState) {
        // Each ready request gets a new LottieAdViewHolder. For example, label "A" with a null
        // hint adds no extra.
        requestState.setRender(LottieAdViewHolder())

        val label = config.label
        val hint = config.hint
        if (!label.isNullOrEmpty() && !hint.isNullOrEmpty()) {
            requestState.setExtra(label, hint)
        }
    }

    private fun onItemSelected(adResult: StateEvent<RequestState>) {
        LogHelper.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 197),
            CommonUtils.logPrefix() + StringDecoder.decode(byteArrayOf(), 69) + adResult
        )

        val activity = getActivity()
        // A null activity makes both checks false, so the event is still processed.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            dismissAllowingStateLoss()
            return
        }

        // Forward the event to the caller
        onResult?.accept(adResult)

        // The caller has already received the event, so it sees DISMISSED or BLOCKED before
        // onResult is cleared.
        when (adResult.state) {
            EventType.MANUAL_RECEIVED -> {
                binding.panel.visibility = View.GONE
                // Marks receipt so that onDismiss sends the other reason string.
                config.received = true
                // The cancel button gets its listener only after MANUAL_RECEIVED, so earlier taps
                // do nothing.
                setupClickListener()
            }
            EventType.CONTENT_LAUNCHED -> {
                // Only a LaunchAware host is told, through setAdShowing(false); other activities
                // are left alone.
                if (activity is LaunchAware) {
                    (activity as LaunchAware).setAdShowing(false)
                }
            }
            EventType.DISMISSED,
            EventType.BLOCKED -> {
                // Cleared before dismissing so that onDismiss adds no CANCELLED event after this
                // one.
                onResult = null
                dismissAllowingStateLoss()
            }
            else -> { /* ignore */ }
        }
    }

    private fun setupClickListener() {
        binding.cancelButton.setOnClickListener { view -> onCancelClick(view) }
    }

    private fun onCancelClick(view: View) {
        LogHelper.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 127),
            NativeStringDecoder.decode(byteArrayOf(), 120)
        )
        // Without showSkip the click only logs and the sheet stays open. Since create always sets
        // showSkip to false, only a config passed to newInstance can enable this.
        if (config.showSkip) {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }
}
