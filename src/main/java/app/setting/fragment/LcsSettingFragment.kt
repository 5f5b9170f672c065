/*
 * Builds a settings screen with a single switch tied to SettingsStore.lcsSwitchChecked. The switch
 * starts from the stored value. A click listener then copies each new state back into the store
 * and reports it through AnalyticsTracker with a message chosen by whether the switch is on. The
 * title is set once the host activity is created.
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
 * ARouter resolves this path to the fragment, so callers can open it without referencing the
 * class.
 */
@Route(path = "/open/fragment/setting/more_lcs")
class LcsSettingFragment : PreferenceFragmentCompat() {

    companion object {
        // region Constants
        @JvmField
        val TAG: String = decodeString(byteArrayOf(), 83)

        @JvmStatic
        fun newInstance(): LcsSettingFragment = LcsSettingFragment()
        // endregion
    }

    // region Lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.setTitle(decodeString(byteArrayOf(), 189))

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.vv_)


        // If no preference has this key, the cast yields null and the listener is never attached.
        val switchPref = findPreference(NativeStringDecoder.decode(byteArrayOf(), 142)) as SwitchPreferenceCompat?
        switchPref?. let { pref ->
            pref. isChecked = SettingsStore.instance.lcsSwitchChecked
            pref.setOnPreferenceClickListener { preference ->
                onSwitchClicked(pref, preference)
            }
        }
    }

    /**
     * The switch has flipped before this runs, so the stored value follows the new state. False
     * leaves the click unhandled here.
     */
    private fun onSwitchClicked(pref: SwitchPreferenceCompat, preference: Preference): Boolean {
        val checked = pref.isChecked

        if (checked) {
            SettingsStore.instance.lcsSwitchChecked = true
            AnalyticsTracker.instance.sendMessage(decodeString(byteArrayOf(), 7))
        } else {
            SettingsStore.instance.lcsSwitchChecked = false
            AnalyticsTracker.instance.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 139))
        }
        return false
    }
    // endregion
}
