/*
 * Shows a settings screen whose one switch mirrors SettingsStore.cardSwitchChecked.
 * onCreatePreferences inflates the screen, seeds the switch from the store and attaches a click
 * listener. Each click writes the switch's new state back to the store and sends one of two
 * analytics messages, picked by that state.
 */
package app.setting.fragment

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.binding.state.AnalyticsTracker
import app.codec.strings.decodeString
import app.settings.SettingsStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder

/**
 * Registered under this ARouter path, so the screen can be opened by path rather than by class.
 */
@Route(path = "/open/fragment/setting/more_card")
class CardSettingFragment : PreferenceFragmentCompat() {

    companion object {
        // region Constants
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 230)

        @JvmStatic
        fun newInstance(): CardSettingFragment = CardSettingFragment()
        // endregion
    }

    // region Lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.setTitle(decodeString(byteArrayOf(), 206))

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.gur)


        // The nullable cast means a missing key skips the switch setup instead of throwing.
        val switchPref = findPreference(NativeStringDecoder.decode(byteArrayOf(), 155)) as SwitchPreferenceCompat?
        switchPref?. let { pref ->
            pref. isChecked = SettingsStore.instance.cardSwitchChecked
            pref.setOnPreferenceClickListener { preference ->
                onSwitchClicked(pref, preference)
            }
        }
    }

    /**
     * The switch has already toggled when this runs, so isChecked is the user's new choice.
     * Returning false lets the click go on to the preference's default handling.
     */
    private fun onSwitchClicked(pref: SwitchPreferenceCompat, preference: Preference): Boolean {
        val checked = pref.isChecked

        if (checked) {
            SettingsStore.instance.cardSwitchChecked = true
            AnalyticsTracker.instance.sendMessage(decodeString(byteArrayOf(), 96))
        } else {
            SettingsStore.instance.cardSwitchChecked = false
            AnalyticsTracker.instance.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 185))
        }

        return false
    }
    // endregion
}
