/*
 * Routed activity that fills its content area with a MainFragment. onCreate clears the window
 * background, logs the application class name, and sends CommonUtils reports when the launch
 * intent matches an action and category or carries a matching string extra. It then makes the
 * system bars transparent and places the fragment. It also keeps a per-id view cache.
 */
package com.welrovan.startup.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.activity.stack.AppManager
import app.crypto.aes.FragmentNavigator
import app.framework.base.ui.MainFragmentHost
import app.framework.databinding.provider.MainFragment
import app.crashreport.fragment.StatusBarHelper
import app.http.log.LogManager
import app.util.codec.strings.decode.StringDecoder
import app.util.helpers.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.qq.e.base.IStart
import com.natives.codec.strings.NativeStringDecoder
import java.util.LinkedHashMap

@Route(path = "/startup/page/main")
class MainActivity : AppCompatActivity(), MainFragmentHost, IStart {
    
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun createMainFragment(): Fragment {
        return MainFragment()
    }

    private fun handleIntent() {
        getIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set to null before super.onCreate, so the window draws no background behind the
        // fragment.
        window.setBackgroundDrawable(null)

        super.onCreate(savedInstanceState)
        // The class name comes from this package's ApplicationInfo and is null when no custom
        // Application class is declared.
        LogManager.logWarning(
            StringDecoder.decodeString(byteArrayOf(), 217),
            StringDecoder.decodeString(byteArrayOf(), 182) +
                    AppManager.application.packageManager
                        .getApplicationInfo(this.packageName, 0).className
        )

        handleIntent();

        // These checks read the launch intent, and onNewIntent does not call setIntent, so later
        // intents never rerun them.
        if (getIntent().getAction() == NativeStringDecoder.decodeString(byteArrayOf(), 92) &&
            getIntent().getCategories().contains(StringDecoder.decodeString(byteArrayOf(), 141))
        ) {
            CommonUtils.reportDecodedMap(
                byteArrayOf(),
                46,
                NativeStringDecoder.decodeString(byteArrayOf(), 178),
                NativeStringDecoder.decodeString(byteArrayOf(), 206)
            )
        }

        // When the extra matches, both reports below are sent, in this order.
        if (getIntent().getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 175)) ==
            StringDecoder.decodeString(byteArrayOf(), 160)
        ) {
            CommonUtils.reportDecodedMap(
                byteArrayOf(),
                176,
                NativeStringDecoder.decodeString(byteArrayOf(), 130),
                NativeStringDecoder.decodeString(byteArrayOf(), 172)
            )

            CommonUtils.reportDecodedMap(
                byteArrayOf(),
                57,
                StringDecoder.decodeString(byteArrayOf(), 150),
                StringDecoder.decodeString(byteArrayOf(), 214)
            )
        }

        StatusBarHelper.makeBarsTransparent(window)
        // android.R.id.content is the window's content container, and every onCreate, including
        // recreation from saved state, builds a new MainFragment for it.
        FragmentNavigator.replaceFragment(
            getSupportFragmentManager(),
            createMainFragment(),
            android.R.id.content,
            StringDecoder.decodeString(byteArrayOf(), 39)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent();
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }
    
    /**
     * If findViewById returns null, the non-local return leaves getOrPut before anything is
     * stored, so misses are not cached.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
