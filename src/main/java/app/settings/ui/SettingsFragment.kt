/*
 * Builds a preference screen from an XML resource and wires four entries: two switches whose
 * checked state comes from timestamps in SettingsStore, and two checkboxes whose clicks lead to
 * navigation targets. A switch click writes either a new timestamp or zero back to SettingsStore
 * and sends an analytics message. Checkbox clicks are dispatched by key in onPreferenceClick. When
 * the activity is created, the host title is set and one more analytics message is sent.
 */
package app.settings.ui

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.binding.state.AnalyticsTracker
import app.codec.strings.decoder.decodeString
import app.navigation.navigateWithString
import app.settings.SettingsStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

/**
 * Registered with ARouter under this path so the fragment can be obtained by route rather than
 * through newInstance.
 */
@Route(path = "/open/fragment/setting")
class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Each key is a getter, so its string is decoded again on every read; onCreatePreferences
     * reads each one once.
     */
    private val firstSwitchKey: String
        get() = NativeStringDecoder.decode(byteArrayOf(), 213)

    private val firstCheckBoxKey: String
        get() = decodeString(byteArrayOf(), 24)

    private val secondSwitchKey: String
        get() = decodeString(byteArrayOf(), 101)

    private val secondCheckBoxKey: String
        get() = NativeStringDecoder.decode(byteArrayOf(), 249)

    @Suppress("DEPRECATION")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The fragment may not be attached to an activity, so the title is set only when one is
        // present.
        val observer = activity
        if (observer != null) {
            observer.title = decodeString(byteArrayOf(), 248)
        }
        AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 176))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.cao)

        // A switch shows as on while its stored time lies within the last 24 hours.
        val firstSwitch = findPreference<SwitchPreferenceCompat>(firstSwitchKey)
        // The difference is taken as an absolute value, so a stored time up to 24 hours in the
        // future also counts. For example, a stored time of zero gives a difference equal to the
        // current epoch milliseconds, far beyond 86,400,000, so the switch starts off.
        firstSwitch?.setChecked((System.currentTimeMillis() - SettingsStore.instance.firstSwitchStartTime).absoluteValue <=
                TimeUnit.HOURS.toMillis(24))
        // The lambda captures the found switch so the handler can read its state; if
        // findPreference returns null, the entry gets no listener.
        firstSwitch?.setOnPreferenceClickListener { onFirstSwitchClick(firstSwitch, it) }

        val firstCheckBox = findPreference<CheckBoxPreference>(firstCheckBoxKey)
        // Both checkboxes share this fragment as their listener and are told apart by key in
        // onPreferenceClick.
        firstCheckBox?.setOnPreferenceClickListener(this)

        val secondSwitch = findPreference<SwitchPreferenceCompat>(secondSwitchKey)
        secondSwitch?.setChecked((System.currentTimeMillis() - SettingsStore.instance.secondSwitchStartTime).absoluteValue <=
                TimeUnit.HOURS.toMillis(24))
        secondSwitch?.setOnPreferenceClickListener { onSecondSwitchClick(secondSwitch, it) }

        val secondCheckBox = findPreference<CheckBoxPreference>(secondCheckBoxKey)
        secondCheckBox?.setOnPreferenceClickListener(this)

    }

    override fun onPreferenceClick(preference: Preference): Boolean {

        // A key that matches neither branch falls through with no action.
        when (preference.key) {
            NativeStringDecoder.decode(byteArrayOf(), 158) -> {
                // Navigation needs a context, so nothing happens once the fragment is detached.
                context?.also {
                    navigateWithString(
                        it,
                        decodeString(byteArrayOf(), 239),
                        decodeString(byteArrayOf(), 142)
                    )
                }
            }
            decodeString(byteArrayOf(), 214) -> {
                context?.also {
                    navigateWithString(
                        it,
                        NativeStringDecoder.decode(byteArrayOf(), 41),
                        decodeString(byteArrayOf(), 78)
                    )
                }
            }
        }
        // Returning false leaves the click unhandled, so the preference still runs its own default
        // click handling.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()

        @JvmField
        val logTag = NativeStringDecoder.decode(byteArrayOf(), 84)

        private fun SettingsFragment.onFirstSwitchClick(switchPreference: SwitchPreferenceCompat?, preference: Preference?): Boolean {
            // A switch has already toggled by the time its click listener runs, so isChecked is
            // the new state. Turning it on stores the current time, and turning it off stores
            // zero.
            val check = switchPreference?.isChecked ?: false
            if (check) {
                SettingsStore.instance.firstSwitchEnabledTime = System.currentTimeMillis()
                AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 152))
            } else {
                SettingsStore.instance.firstSwitchEnabledTime = 0
                AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 50))
            }
            return false
        }

        /**
         * Mirrors the first handler, using the second switch's stored time and its own pair of
         * analytics messages.
         */
        private fun SettingsFragment.onSecondSwitchClick(switchPreference: SwitchPreferenceCompat?, preference: Preference?): Boolean {
            val check = switchPreference?.isChecked ?: false
            if (check) {
                SettingsStore.instance.secondSwitchEnabledTime = System.currentTimeMillis()
                AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 49))
            } else {
                SettingsStore.instance.secondSwitchEnabledTime = 0
                AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 151))
            }
            return false
        }
    }
}
