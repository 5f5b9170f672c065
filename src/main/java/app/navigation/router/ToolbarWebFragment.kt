/*
 * Shows a toolbar whose title comes from route parameters taken from ExpiringCache, and closes the
 * host activity when the navigation button is tapped. Nothing is set up until the activity exists.
 */
package app.navigation.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import app.cache.expiring.ExpiringCache
import app.base.util.takeStoredValue
import app.navigation.databinding.ToolbarWebBinding
import app.ui.base3.BaseBindingFragment

import com.natives.codec.strings.NativeStringDecoder

import kotlin.jvm.JvmField

/**
 * Fragment with a toolbar whose title is injected through the router; the navigation button finishes the activity.
 */
@Route(path = "/pipe/sense/webToolbar")
class ToolbarWebFragment : BaseBindingFragment<ToolbarWebBinding>() {

    /**
     * Starts empty. It is read only after applyToToolbarFragment has run, so that call is what can
     * give the toolbar a title.
     */
    @JvmField
    var title: String = ""

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolbarWebBinding {
        return ToolbarWebBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cached parameters are taken under a decoded key. If none are there, the method
        // returns before the title or the navigation listener is set. A stored value of another
        // type makes the cast throw.
        val options =
            ExpiringCache.getInstance().takeStoredValue(NativeStringDecoder.decodeString(byteArrayOf(), 13)) as Router.RouteParams?
                ?: return
        // This must run before the title is assigned below, or the toolbar shows the old value.
        options.applyToToolbarFragment(this)
        binding.toolbar.title = title

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
