/*
 * Shows a reward dialog that the user cannot cancel. It has two buttons, and each one closes it
 * with a different result code. The animate button starts the binding's animation and waits half a
 * second. It then logs an event, saves the current time in two stores, calls ServiceFacade.flush()
 * and closes with BUTTON_POSITIVE. The dismiss button logs a different event and closes with
 * BUTTON_NEGATIVE. createBinding must run before onActivityCreated, which reads binding.
 */
package app.dialog.agreement

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.state.AnalyticsTracker
import app.binding.state.PrefsHolder
import app.core.ServiceFacade
import app.databinding.generated.layout.RewardDialogBinding
import app.dialog.result.BaseBindingDialogFragment
import app.settings.SettingsStore
import app.ui.base3.DimensionHelper
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class RewardDialog : BaseBindingDialogFragment() {

    /**
     * Assigned in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RewardDialogBinding

    /**
     * Scoped to the activity, so every fragment of that activity gets the same AgreementViewModel;
     * built on the first getViewModel() call.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(AgreementViewModel::class.java)
    }

    companion object {

        @JvmStatic
        fun newInstance(): RewardDialog {
            return RewardDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do nothing, so only the two buttons can close the dialog.
        isCancelable = false
    }

    private fun onDismissButtonClick(view: View) {
        val eventName = NativeStringDecoder.decodeString(
            byteArrayOf(), 229
        )
        val paramKey = app.codec.strings.decodeString(
            byteArrayOf(), 106
        )
        val paramValue = app.codec.strings.decodeString(
            byteArrayOf(), 72
        )
        val params = mapOf(paramKey to paramValue)
        AnalyticsTracker.logEvent(eventName, params)

        // The result code is set before the dismiss call, so it is already in place when the
        // dialog closes.
        setResultCode(DialogInterface.BUTTON_NEGATIVE)
        dismissAllowingStateLoss()
    }

    private fun onAnimateButtonClick(view: View) {
        playAnimationThenClose()
    }


    private fun playAnimationThenClose() {
        // Scope provided by the base dialog fragment
        viewScope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // A fixed 500 ms pause between starting the animation and claiming.
            delay(500)
            onClaimed()
        }
    }

    private fun getViewModel(): AgreementViewModel {
        return viewModelLazy.value
    }

    private fun onClaimed() {
        val eventName = NativeStringDecoder.decodeString(
            byteArrayOf(), 194
        )
        val paramKey = app.codec.strings.decodeString(
            byteArrayOf(), 9
        )
        val paramValue = app.codec.strings.decodeString(
            byteArrayOf(), 251
        )
        val params = mapOf(paramKey to paramValue)
        AnalyticsTracker.logEvent(eventName, params)

        setResultCode(DialogInterface.BUTTON_POSITIVE)
        // One timestamp is written to both stores so they hold the same value, and the flush runs
        // only after both writes.
        val now = System.currentTimeMillis()
        SettingsStore.instance.longValueE = now
        PrefsHolder.INSTANCE.setLastPromptTime(now)
        ServiceFacade.flush()
        dismissAllowingStateLoss()
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = RewardDialogBinding.inflate(
            inflater,
            container,
            false
        )

        binding.animateButton.setOnClickListener {
            onAnimateButtonClick(it)
        }

        binding.dismissButton.setOnClickListener {
            onDismissButtonClick(it)
        }

        return binding
    }

    override fun getDialogHeight(): Int {
        val widthPixels = DimensionHelper.widthPixels
        // The height comes from the screen width, so a 1080 px wide screen gives 1080 × 0.86 =
        // 928.8, rounded to 929.
        val factor = 0.86f
        return (widthPixels * factor).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = getViewModel()
        binding.viewModel = viewModel
        // Runs each time the activity is created, including after recreation.
        viewModel.loadAll()

        // LinkMovementMethod makes links inside these texts respond to taps.
        binding.summaryText.movementMethod = LinkMovementMethod.getInstance()

        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        val key = NativeStringDecoder.decodeString(byteArrayOf(), 24)
        val token = NativeStringDecoder.decodeString(byteArrayOf(), 140)
        // The two decoded values are passed with the number 119 to CommonUtils.reportDecodedMap.
        CommonUtils.reportDecodedMap(byteArrayOf(), 119, token, key)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
