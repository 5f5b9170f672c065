/*
 * Hosts one fragment, picked by a tag from the launch configuration read off the starting intent.
 * onCreate first styles the title, header, back button tint and root background from that
 * configuration. Then, only on a fresh start, it creates the fragment and adds it to the R.id.k81
 * container. If no fragment comes back for the tag, navigateBack either pops the back stack or
 * finishes the activity.
 */
package com.velraria

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.fragment.launcher.createFragment
import app.launch.config.LaunchConfig
import app.launch.config.configFromIntent
import app.ui.binding2.BaseBindingActivity
import app.ui.binding2.BaseViewModel
import com.host.app.R
import com.natives.codec.strings.NativeStringDecoder
import ui.layout.binding.FragmentHostBinding

class FragmentHostActivity : BaseBindingActivity<FragmentHostBinding, BaseViewModel>() {

    companion object {
        @JvmField
        val argumentKey: String = NativeStringDecoder.decode(byteArrayOf(), 142)
    }

    /**
     * Parsed on first access and then cached, so every read in onCreate sees the same
     * configuration.
     */
    private val launchConfig: LaunchConfig by lazy { configFromIntent() }

    private fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.title.text = launchConfig.name
        binding.header.visibility = if (launchConfig.visible) View.VISIBLE else View.GONE
        binding.backButton.visibility = if (launchConfig.enabled) View.VISIBLE else View.GONE
        binding.backButton.imageTintList = ColorStateList.valueOf(launchConfig.offset)
        binding.backButton.setOnClickListener { onBackClicked(it) }
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            ?.setBackgroundColor(launchConfig.limit)
        // Skipped after recreation because the fragment manager restores fragments it already
        // added, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val tag = launchConfig.label
            val fragment = createFragment(this, tag)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().add(R.id.k81, fragment).commit()
            } else {
                navigateBack()
            }
        }
    }
}
