/*
 * Hosts one fragment chosen from a string extra of the launching intent. On a first creation
 * onCreate reads that extra, builds a fragment from it with createFragment and hands the result to
 * AppManager.showFragment. When the extra or the fragment is missing, it pops the back stack or
 * finishes instead. The nested NavigationCallback wraps a plain lambda so that AdManager.dismissAd
 * can run it from either of two handler events.
 */
package com.dratera

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.codec.strings.text.decoder.decodeString
import app.binding.base.ConsoleLogHandler
import app.ads.internal.AdManager
import app.databinding4.MapperMarker
import app.ui.binding2.BaseBindingActivity
import app.ui.binding2.BaseViewModel
import app.activity.stack.AppManager
import app.fragment.launcher.createFragment
import app.core.charge.data.model.Screens2FragmentContainerBinding
import app.filter.item.RequestState
import com.natives.codec.strings.NativeStringDecoder
import com.qq.e.base.IBase

/**
 * 只运行 Fragment
 */
class FragmentContainerActivity : BaseBindingActivity<Screens2FragmentContainerBinding,BaseViewModel>(),
    IBase,MapperMarker {

    /**
     * The lambda is wrapped in NavigationCallback, so it runs once for every onDebugEvent or
     * onDetailEvent delivered to that handler.
     */
    private fun registerCallback(callback:()->Unit) {
        AdManager.instance.dismissAd(this,NativeStringDecoder.decode(byteArrayOf(),135),NavigationCallback(callback))
    }

    private fun popOrFinish() {
        if(supportFragmentManager.backStackEntryCount>0)
            supportFragmentManager.popBackStack()
        else finish()
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a first creation builds a fragment, because on recreation the fragment manager
        // restores its own fragments from the saved state.
        if(savedInstanceState==null) {
            val url = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(),159))
            val fragment:Fragment? = url?.let{createFragment(this,it)}
            fragment?.let {
                AppManager.showFragment(this, it)
            }?: run {
                // This branch is reached either when the extra is absent or when createFragment
                // returns null. With an empty back stack the activity simply finishes.
                popOrFinish()
            }
        }
    }

    class NavigationCallback(private val callback:()->Unit):ConsoleLogHandler() {
        override fun onDebugEvent(event: RequestState) {
            super.onDebugEvent(event)
            callback()
        }

        override fun onDetailEvent(event: RequestState) {
            super.onDetailEvent(event)
            callback()
        }
    }

    companion object {
        @JvmField
        val KEY_PRIMARY = decodeString(byteArrayOf(),136)
        @JvmField
        val KEY_SECONDARY = NativeStringDecoder.decode(byteArrayOf(),239)
    }
}
