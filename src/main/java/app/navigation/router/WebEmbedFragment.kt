/*
 * Shows a toolbar screen that hosts a routed web fragment. When the activity is created, it reads
 * three string arguments, puts the title on the toolbar and makes the navigation icon go back. It
 * then builds a child fragment through RouteProvider, passes it the url and pageId, and adds it to
 * the container.
 */
package app.navigation.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.codec.strings.decodeString
import app.intent.launcher.databinding.WebEmbedBinding
import app.router.RouteProvider
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseFragment2
import app.ui.base3.StateSafeActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.natives.codec.strings.NativeStringDecoder

@Route(path = "/pipe/sense/web/embed")
class WebEmbedFragment : BaseBindingFragment<WebEmbedBinding>() {
    @JvmField
    var title: String = ""

    @JvmField
    var url: String = ""

    @JvmField
    var pageId: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WebEmbedBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing key falls back to the empty default; if the arguments bundle itself is null,
        // toString turns it into the text "null".
        title = arguments?.getString(NativeStringDecoder.decode(byteArrayOf(), 236), "").toString()
        url = arguments?.getString(decodeString(byteArrayOf(), 79), "").toString()
        pageId = arguments?.getString(decodeString(byteArrayOf(), 231), "").toString()

        binding.toolbar.title = title
        // The tap does nothing when the host activity is not a StateSafeActivity.
        binding.toolbar.setNavigationOnClickListener {
            (activity as? StateSafeActivity)?.navigateBack()
        }

        // Resolve the routed web fragment and host it inside the container view.
        val fragment = RouteProvider.getInstance().build(NativeStringDecoder.decode(byteArrayOf(), 255))
            .withString(NativeStringDecoder.decode(byteArrayOf(), 201), url)
            .withString(NativeStringDecoder.decode(byteArrayOf(), 59), pageId)
            .navigation() as BaseFragment2
        // The cast above throws unless the route yields a BaseFragment2; commit is asynchronous,
        // so the child appears only after this method returns.
        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, decodeString(byteArrayOf(), 65))
            .commit()
    }
}
