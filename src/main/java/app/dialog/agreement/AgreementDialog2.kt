/*
 * Shows a user agreement as a dialog that back presses and outside taps cannot close, so only its
 * two buttons end it. The inflated binding and button listeners come first, then the
 * activity-scoped view model is attached and loaded. Agree works only with the checkbox ticked: it
 * logs an event, sets RESULT_OK, stores one timestamp in two stores, flushes and dismisses.
 * Decline logs, sets result -2 and dismisses.
 */
package app.dialog.agreement

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.state.AnalyticsTracker
import app.binding.state.PrefsHolder
import app.codec.report.DecodedReporter
import app.codec.strings.decodeString
import app.core.ServiceFacade
import app.databinding.generated.agreement.AgreementBinding
import app.dialog.result.BaseBindingDialogFragment
import app.settings.SettingsStore
import app.ui.base3.AppContextHolder
import app.ui.base3.DimensionHelper
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder
import kotlin.math.roundToInt

/** 用户协议弹窗 */
class AgreementDialog2 : BaseBindingDialogFragment() {
    /**
     * Scoped to the hosting activity, so fragments of that activity share one instance, and lazy
     * so requireActivity runs only after attachment.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }
    /**
     * Assigned in createBinding; onActivityCreated and the click handlers depend on that having
     * run first.
     */
    private lateinit var binding: AgreementBinding

    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialog2 {
            val args = Bundle()
            val fragment = AgreementDialog2()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Listeners are wired as soon as the views are inflated.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AgreementBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener { this.onAgreeClick(it) }
        binding.declineButton.setOnClickListener { this.onDeclineClick(it) }
        return binding
    }

    override fun getDialogHeight(): Int {
        // Derived from screen width, e.g. 1080 px times 0.86 is 928.8, rounded to 929.
        return (DimensionHelper.widthPixels * 0.86f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The model is bound before loadAll runs.
        binding.viewModel = viewModel
        viewModel.loadAll()
        // Lets link spans in both texts respond to taps.
        binding.privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.userAgreementView.movementMethod = LinkMovementMethod.getInstance()

        // Both strings are decoded first, in this order, before the call
        val lastPart = decodeString(byteArrayOf(), 17)
        val firstPart = NativeStringDecoder.decodeString(byteArrayOf(), 3)
        DecodedReporter.reportDecoded(byteArrayOf(), 226, firstPart, lastPart)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun checkAndAgree() {
        // An unchecked box only shows a toast and leaves the dialog open.
        if (!binding.checkBox.isChecked) {
            Toast.makeText(requireContext(), AppContextHolder.getText(R.string.x6f), Toast.LENGTH_SHORT).show()
            return
        }
        saveAgreement()
    }

    private fun saveAgreement() {
        AnalyticsTracker.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 153), mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 133) to decodeString(byteArrayOf(), 254)))
        resultCode = Activity.RESULT_OK
        // One timestamp is written to both stores so they hold the same value.
        val now = System.currentTimeMillis()
        SettingsStore.instance.longValueE = now
        PrefsHolder.INSTANCE.lastPromptTime = now
        ServiceFacade.flush()
        // Unlike dismiss, this does not throw if state was already saved.
        dismissAllowingStateLoss()
    }

    private fun onDeclineClick(view: View) {
        AnalyticsTracker.logEvent(decodeString(byteArrayOf(), 219), mapOf(decodeString(byteArrayOf(), 55) to NativeStringDecoder.decodeString(byteArrayOf(), 23)))
        // -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0).
        resultCode = -2
        dismissAllowingStateLoss()
    }

    private fun onAgreeClick(view: View) {
        checkAndAgree()
    }

}
