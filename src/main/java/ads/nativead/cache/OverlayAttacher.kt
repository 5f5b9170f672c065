/*
 * Holds an AdConfig host and places one ad view as the only child of the host's parent ViewGroup.
 * setHost must come before addAdView, because without a host getHostParent returns null and
 * addAdView throws. release empties that parent, closes the host and forgets it.
 */
package ads.nativead.cache

import ad.overlay.AdHost
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.config.DefaultStore
import app.codec.strings.text.decoder.decodeString
import app.push.lifecycle.ActivityResolver
import com.natives.codec.strings.NativeStringDecoder
import app.ui.target.AdConfig

/**
 * 把广告View挂载到宿主的父容器中；
 */
class OverlayAttacher: AdHost {
    companion object{
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(),46)
    }

    /**
     * Set by setHost and cleared by release; parent, activity and context lookups all read through
     * it.
     */
    private var host:AdConfig? = null

    private var view: View? = null

    override fun getActivity(): Activity? {
        // Prefers the host's own activity, otherwise resolves one from the parent container's
        // context; with no host set it returns null.
        return host?.activity?: getHostParent()?.context?.let { context->
            return ActivityResolver.findActivity(context)
        }
    }

    fun getContext():Context?{
        // Unlike getActivity, nothing is resolved here: the host activity itself serves as the
        // Context, else the parent's context.
        return host?.activity?: host?.parent?.context
    }

    fun setHost(host:AdConfig){
        this.host = host
    }

    fun release(){
        DefaultStore.log(decodeString(byteArrayOf(),174),decodeString(byteArrayOf(),168))
        // The children are removed before the host is nulled, since getHostParent reads through
        // host and would find nothing afterwards.
        this.getHostParent()?.let {
            it.removeAllViews()
        }
        this.host?.close()
        this.host = null
    }

    fun getLifecycleOwner():LifecycleOwner?{
        return getContext()?.let { ActivityResolver.getLifecycleOwner(it) }
    }

    fun getHost():AdConfig?{
        return host
    }
    fun getHostParent():ViewGroup?{
        return getHost()?.parent
    }
    /**
     * 把这个View,添加到宿主的ViewGroup内部;
     */
    override fun addAdView(adView: View?, eventType: String) {
        // A null view or a missing parent is a hard failure, and the message ends with the event
        // type in brackets.
        if(adView == null){
            throw Exception(decodeString(byteArrayOf(),17)+eventType+"]")
        }
        val parent = getHostParent()
        if(parent == null){
            throw Exception(decodeString(byteArrayOf(),201)+eventType+"]")
        }
        // Only for this one event type is the parent set to MATCH_PARENT in both dimensions;
        // existing layout params are reused, and new ones are created only when absent.
        if(eventType == NativeStringDecoder.decode(byteArrayOf(),10)){
            // 此时会添加为一个宽和高都是全屏的布局；
            parent.layoutParams = (parent.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // 整个ViewGroup所有其他的View都移除；
        parent.removeAllViews()

        // 我会将这个View，添加到这个ViewGroup内部；
        val originParent = adView.parent
        // A View may have only one parent, and addView throws if it is still attached elsewhere,
        // so it is detached first.
        if (originParent is ViewGroup){
            originParent.removeView(adView)
        }
        this.view = adView
        parent.addView(adView)
    }

}
