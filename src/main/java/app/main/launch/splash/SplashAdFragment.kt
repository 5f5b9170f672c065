/*
 * Shows a splash ad over the activity content and reports the outcome as integer codes. showAdIn
 * places the fragment and returns the code stream. Once created, the fragment starts a 5-second
 * timeout and observes a config value. That value stops the timer and either loads the ad or emits
 * -3 and removes the fragment. Ad state changes then adjust the layout, emit -1, or emit -2 or -3
 * and remove the fragment.
 */
package app.main.launch.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.natives.codec.strings.NativeStringDecoder

import app.binding.state.AnalyticsTracker
import app.base.lib.common.result.ResultFragmentObservable
import app.ui.base3.BaseBindingFragment
import app.cache.expiring.CountdownBuilder
import app.router.view.removeViewFromParent
import app.http.log.LogManager
import app.codec.strings.cipher.impl.StringCipher
import app.ads.cache2.AdManager
import app.ads.cache2.AppConfig
import app.view.state.StateEvent
import app.imageloader.resource.ValueState
import app.main.launch.databinding.SplashBinding
import io.reactivex.rxjava3.core.Observable

class SplashAdFragment : BaseBindingFragment<SplashBinding>() {


    private val adHelper by lazy {
        ResultFragmentObservable(this)
    }

    private var countdownTimer: CountdownBuilder.CountdownTimer? = null

    companion object {
        @JvmStatic
        fun getInstance(): SplashAdFragment {
            val bundle = Bundle()
            val fragment = SplashAdFragment()
            fragment.arguments = bundle
            return fragment
        }

        private fun onTimeout(fragment: SplashAdFragment) {
            LogManager.logDefault(NativeStringDecoder.decodeString(byteArrayOf(), 43).toString())
            // Emits -3 but leaves the fragment attached; removal happens only in the config and
            // ad-state paths.
            fragment.adHelper.emitResult(-3)
        }

        // Branches on the position of the reported state within its enum
        private fun onAdStateChanged(fragment: SplashAdFragment, stateEvent: StateEvent<*>) {
            LogManager.logDefault(NativeStringDecoder.decodeString(byteArrayOf(), 7) + stateEvent.state)
            when (stateEvent.state.ordinal) {
                // Ordinal 3 keeps the fragment, sets a white background on the ad container and
                // detaches the logo view. Ordinals other than 3, 4, 6 and 7 do nothing.
                3 -> {
                    fragment.binding.adContainer.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    fragment.binding.logoImage.removeViewFromParent()
                }
                4 -> fragment.adHelper.emitResult(-1)
                6 -> {
                    fragment.adHelper.emitResult(-3)
                    fragment.removeFragment()
                }
                7 -> {
                    LogManager.setRootTag(StringCipher.decodeString(byteArrayOf(), 126).toString())
                    fragment.adHelper.emitResult(-2)
                    fragment.removeFragment()
                }
                else -> {}
            }
        }

        private fun onConfigChanged(fragment: SplashAdFragment, state: ValueState<*>) {
            // Cancelling first keeps the 5-second timeout from emitting -3 after the config has
            // already chosen the outcome.
            fragment.countdownTimer?.cancel()
            if (state.isIdle)
                fragment.showAd()
            else {
                fragment.adHelper.emitResult(-3)
                fragment.removeFragment()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 242))
        // Started before observeAdState, so the 5000 ms window also covers the wait for the config
        // value.
        countdownTimer = CountdownBuilder(fragmentScope).ticker(5000L) {
            onTimeout(this)
        }
        observeAdState()
    }

    private fun showAd() {
        AdManager.getInstance().loadIntoView(
            NativeStringDecoder.decodeString(byteArrayOf(), 135),
            binding.adContainer,
            viewLifecycleOwner
        ) { onAdStateChanged(this, it) }
    }

    private fun removeFragment() {
        try {
            // Reading parentFragmentManager throws when the fragment is not attached to a manager.
            // That case becomes null, so removal is skipped instead of crashing.
            parentFragmentManager
        } catch (e: Exception) {
            null
        }?.let { fm ->
            val transaction = fm.beginTransaction()
            transaction.remove(this)
            // Allows the removal even after the host has saved its state, at the cost of that
            // change not being restored.
            transaction.commitAllowingStateLoss()
        }
    }

    private fun observeAdState() {
        // Observed with viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        AppConfig.getInstance().getProfileData().observe(
            viewLifecycleOwner
        ) { onConfigChanged(this, it) }
    }

    /**
     * Passes this fragment, the activity's content container id and a tag to adHelper.replace. It
     * returns the resulting Observable, whose codes this class emits as -1, -2 or -3.
     */
    fun showAdIn(manager: FragmentManager): Observable<Int> = adHelper.replace(
        manager,
        android.R.id.content,
        NativeStringDecoder.decodeString(byteArrayOf(), 223),
        this
    )


}
