/*
 * Builds three styled texts and publishes them through LiveData. Two come from string resources
 * passed through linkify, which underlines up to two phrases from StringDecoder and makes each one
 * start an analytics message and a share action when tapped. The third joins a StringDecoder
 * string with AppBootstrap.appName and underlines the name in a parsed color. Each loader assigns
 * LiveData.value directly, so it must be called on the main thread.
 */
package app.dialog.agreement

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.binding.state.AnalyticsTracker
import app.binding.state.AppBootstrap
import app.codec.strings.StringDecoder
import app.crashreport.fragment.ShareHelper
import app.databinding.util.ThemeColorUtils
import app.ui.base3.AppContextHolder
import app.viewmodel.BaseViewModel
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

class AgreementViewModel : BaseViewModel() {
    val privacyText = MutableLiveData<CharSequence>()
    val userAgreementText = MutableLiveData<CharSequence>()
    val summaryText = MutableLiveData<CharSequence>()

    /**
     * Underlines its range in the current theme color and runs the given action when tapped.
     */
    private class ThemeLinkSpan(
        private val action: () -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View): Unit {
            if (widget is TextView) {
                // Making the highlight transparent stops the TextView from painting a press
                // highlight over the link.
                widget.highlightColor = Color.TRANSPARENT
            }
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint): Unit {
            super.updateDrawState(ds)
            // updateDrawState runs on each redraw, so the span follows theme changes without being
            // rebuilt.
            ds.color = ThemeColorUtils.getThemeColor(AppContextHolder.appContext)
            ds.isUnderlineText = true
        }
    }

    private class HexLinkSpan(
        private val action: () -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View): Unit {
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint): Unit {
            super.updateDrawState(ds)
            // Color.parseColor throws IllegalArgumentException for an unrecognized string, and
            // this runs on every redraw.
            ds.color = Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 193))
            ds.isUnderlineText = true
        }
    }

    private fun applyThemeLinkSpan(
        builder: SpannableStringBuilder,
        text: String,
        clickAction: () -> Unit,
    ) {
        // Only the first match is styled. For "Terms and Terms", matching "Terms" spans indices 0
        // to 5 and leaves the second copy plain. A missing phrase returns -1 and is skipped
        // without error.
        val startIndex = builder.indexOf(text)
        if (startIndex == -1) return
        val span = ThemeLinkSpan(clickAction)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        builder.setSpan(span, startIndex, startIndex + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyHexLinkSpan(
        builder: SpannableStringBuilder,
        text: String,
        clickAction: () -> Unit,
    ) {
        val startIndex = builder.indexOf(text)
        if (startIndex == -1) return
        val span = HexLinkSpan(clickAction)
        builder.setSpan(span, startIndex, startIndex + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun loadAll() {
        loadPrivacyText()
        loadUserAgreement()
        loadSummary()
    }

    fun loadSummary() {
        // getText keeps any styling from the resource, and linkify copies it into a new builder.
        summaryText.value = AppContextHolder.getText(R.string.d90).linkify()
    }

    fun loadUserAgreement() {
        userAgreementText.value = AppContextHolder.getText(R.string.o54).linkify()
    }

    fun loadPrivacyText() {
        // The name sits at the end, but indexOf picks an earlier copy if the prefix already
        // contains it.
        val fullText = StringDecoder.decodeString(byteArrayOf(), 194) + AppBootstrap.appName
        val builder = SpannableStringBuilder(fullText)
        applyHexLinkSpan(builder, AppBootstrap.appName.toString()) {
            // The app name is only highlighted; clicking it does nothing.
        }
        privacyText.value = builder
    }

    /**
     * Declared inside the view model so it can use the private span helpers. The analytics message
     * is sent before the share action starts.
     */
    fun CharSequence.linkify(): SpannableStringBuilder {
        val builder = SpannableStringBuilder(this)

        applyThemeLinkSpan(builder, StringDecoder.decodeString(byteArrayOf(), 228)) {
            AnalyticsTracker.instance.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 199))
            ShareHelper.shareViaEmail()
        }

        applyThemeLinkSpan(builder, StringDecoder.decodeString(byteArrayOf(), 243)) {
            AnalyticsTracker.instance.sendMessage(StringDecoder.decodeString(byteArrayOf(), 226))
            ShareHelper.shareViaChat()
        }

        return builder
    }

    override fun onCleared() {
        // No-op
    }
}
