/*
 * Hosts one fragment in a routed activity. shouldAllow calls loadFragment, which takes the
 * fragment from a shared expiring cache or, on a miss, builds it by reflection from a class name
 * in this activity's manifest meta-data, and reports whether one was found. onCreate reads
 * isAllowed and either calls handleNotAllowed or puts the fragment into containerId. The toolbar's
 * navigation button and the system back press both go through navigateBack.
 */
package com.dratera

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.base3.StateSafeActivity
import app.cache.expiring.ExpiringCache
import app.http.log.LogManager
import app.codec.append.impl.StringAppender
import app.codec.strings.runtime.impl.core.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

@Route(path = "/base/page/container")
open class ContainerActivity : StateSafeActivity() {

    /**
     * Assigned only by loadFragment. It stays null when both the cache lookup and the reflective
     * creation fail.
     */
    var fragment: Fragment? = null
        private set

    companion object {
        @JvmField
        val FRAGMENT_KEY = NativeStringDecoder.decodeString(byteArrayOf(), 127)
        @JvmField
        val CLASS_NAME_KEY = NativeStringDecoder.decodeString(byteArrayOf(), 23)
    }


    /**
     * Mutable so it can be changed before onCreate commits the fragment. It defaults to the
     * window's content root.
     */
    var containerId = android.R.id.content

    override fun navigateBack() {
        // The hosted fragment is committed without addToBackStack, so it never counts here. Back
        // finishes the activity unless other fragments were pushed later.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    // Takes the fragment from the shared cache, else instantiates the class named in the activity's meta-data.
    private fun loadFragment() {
        ExpiringCache.getOrCreate()
        val key = NativeStringDecoder.decodeString(byteArrayOf(), 237)
        fragment = ExpiringCache.getOrCreate().get(key) as? Fragment
        if (fragment == null) {
            val prefix = StringDecoder.decode(byteArrayOf(), 2)
            val now = System.currentTimeMillis()
            val info: ActivityInfo? = try {
                // Uses the runtime class, so a subclass reads the meta-data declared for its own
                // manifest entry. Any lookup failure becomes null, and then no class name is read.
                packageManager.getActivityInfo(ComponentName(this, this.javaClass), PackageManager.GET_META_DATA)
            } catch (e: Exception) {
                null
            }
            val className = info?.metaData?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 166))

            // A missing or empty name leaves fragment null, so shouldAllow returns false.
            if (!className.isNullOrEmpty()) {
                fragment = try {
                    // The class needs a public no-argument constructor. A class that is not a
                    // Fragment yields null through the as? cast, as does any reflection exception.
                    Class.forName(className).getConstructor()?.newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            // Elapsed milliseconds cover only the meta-data lookup and the instantiation, and are
            // measured only on a cache miss.
            val time = System.currentTimeMillis() - now
            val logger = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 59))
            val builder = StringBuilder()
            builder.append('[')
            builder.append(prefix)
            StringAppender.appendDecoded(byteArrayOf(), 15, builder, time)
            logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 2)).toString())
        }
    }

    override fun initContent() {
    }

    override fun shouldAllow(): Boolean {
        loadFragment()
        return fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ?. call skips the listener when the layout has no view with this id.
        findViewById<Toolbar>(R.id.lad)?.setNavigationOnClickListener {
            navigateBack()
        }
        // Enabled from the start, so every back press goes to navigateBack instead of the default
        // handling.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        if (!isAllowed) {
            handleNotAllowed()
        } else {
            fragment?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment, fragment.javaClass.name)
                    .commit()
            }
        }
    }

}
