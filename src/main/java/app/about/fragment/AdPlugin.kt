/*
 * Shows a preference screen inflated from an XML resource, with two switches found by keys that
 * come from NativeStringDecoder. Each switch starts from a SettingsStore flag. On click, each
 * switch writes its checked state back to a flag through a companion helper. The helpers return
 * false, so default click handling still runs. When the activity is created, the fragment sets the
 * activity title and sends an analytics message.
 */
package app.about.fragment

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.about.entry.SettingsEntry
import app.binding.state.AnalyticsTracker
import app.codec.strings.StringCodec
import app.settings.SettingsStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder

@Route(path = "/open/fragment/openSetting")
class AdPlugin : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        /**
         * Stores the switch's checked state in booleanFlagA; a null switch counts as unchecked and
         * stores false. Returning false leaves the click unconsumed.
         */
        private fun applyPushSwitch(compat: SwitchPreferenceCompat?, preference: Preference): Boolean {
            val enabled = compat?.isChecked ?: false
            SettingsStore.instance.booleanFlagA = enabled
            return false
        }

        /**
         * Same pattern as applyPushSwitch, but writes booleanFlagD.
         */
        private fun applyTrackingSwitch(compat: SwitchPreferenceCompat?, preference: Preference): Boolean {
            val enabled = compat?.isChecked ?: false
            SettingsStore.instance.booleanFlagD = enabled
            return false
        }

        @JvmField
        val decodedText: String = StringCodec.decodeString(byteArrayOf(), 157)

        @JvmStatic
        fun createEntry(): SettingsEntry {
            return SettingsEntry()
        }
    }

    private fun getPushSwitchKey(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 44)
    }

    private fun getTrackingSwitchKey(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 239)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(NativeStringDecoder.decodeString(byteArrayOf(), 43))
        AnalyticsTracker.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 87))
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        // Preferences must be inflated before findPreference; otherwise both lookups return null
        // and the safe calls skip every switch.
        addPreferencesFromResource(R.xml.nys)

        val pushKey = getPushSwitchKey()
        val pushSwitch = findPreference<SwitchPreferenceCompat>(pushKey)
        pushSwitch?.isChecked = SettingsStore.instance.booleanFlagD
        // The preference toggles itself before its click listener runs, so the helper reads the
        // new checked state from the captured switch.
        pushSwitch?.onPreferenceClickListener = Preference.OnPreferenceClickListener { applyTrackingSwitch(pushSwitch, it) }

        val trackingKey = getTrackingSwitchKey()
        val trackingSwitch = findPreference<SwitchPreferenceCompat>(trackingKey)
        // Initial state comes from booleanFlagB, while clicks go to applyPushSwitch, which writes
        // booleanFlagA.
        trackingSwitch?.isChecked = SettingsStore.instance.booleanFlagB
        trackingSwitch?.onPreferenceClickListener = Preference.OnPreferenceClickListener { applyPushSwitch(trackingSwitch, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns false, so any click it receives is left unconsumed.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }
}
