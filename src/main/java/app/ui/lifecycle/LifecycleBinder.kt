/*
 * Binds a NativeAdPresenter to the lifecycle owner resolved from the context. bind creates the ad
 * view with a MessageForwarder callback and passes the request params and view to the base init.
 * It then marks the request active, observes the owner's lifecycle and registers the same callback
 * with AdBridge. State changes are logged and relayed through notifyState. ON_DESTROY reports
 * DESTROYED once, and destroy() unregisters the observer and releases the presenter.
 */
package app.ui.lifecycle

import ad.overlay.AdBridge
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.cache.Record
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.config.DefaultStore
import app.codec.strings.text.decoder.decodeString
import app.codec.concat.builder.appendDecoded
import app.config2.Preferences
import app.filter.item.EventType
import app.push.lifecycle.ActivityResolver
import app.session.log.TaggedTimerState
import app.view.state.BaseStateController
import com.natives.codec.strings.NativeStringDecoder

/**
 * 把原生广告请求绑定到宿主的生命周期上
 */
class LifecycleBinder constructor(private val context: Context)
    : BaseStateController(context), LifecycleObserver {

    companion object {
        @JvmField
        val TAG2 = NativeStringDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * The presenter from the last successful bind; destroy releases it and clears this field.
     */
    private var request2:NativeAdPresenter? = null

    private fun getOwner():LifecycleOwner?{
        // When no owner is found, bind still succeeds but no lifecycle events are observed.
        return ActivityResolver.getLifecycleOwner(getContext())
    }

    fun getContext():Context{
        return context
    }

    override fun destroy() {
        // Both steps tolerate null, so calling this without a successful bind does nothing.
        getOwner()?.lifecycle?.removeObserver(this)
        request2?.release()
        request2 = null

    }

    /**
     * 把这个广告请求进行绑定
     */
    fun bind(request:NativeAdPresenter):Boolean{
        // 把这个请求，绑定到整个生命周期中；
        try {
            val cacheConfig = request.requestParams
            val owner = getOwner()
            // The callback id is the request params name. The one instance goes to createAd and to
            // AdBridge, so reports from both reach notifyState.
            val callback = MessageForwarder(cacheConfig.name)
            val view = request.createAd(getContext(),cacheConfig.name,owner,callback)
            this.init(cacheConfig,view)
            request.setActive(true)
            owner?.lifecycle?.addObserver(this)
            AdBridge.getBridge().registerIdListener(request.adItem,callback)
            // This is assigned only after every earlier step has succeeded, so a failed bind
            // leaves the previous presenter in place.
            request2 = request
            return true
        }catch (e:Exception){
            // Exceptions are printed and swallowed, and callers see only false.
            e.printStackTrace()
            return false
        }
    }

    override fun onRender(){
        request2?.isEnabled
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        DefaultStore.log(decodeString(byteArrayOf(),
                27
        ), NativeStringDecoder.decode(byteArrayOf(), 172))
        // 销毁事件只通知一次；
        if(destroyed.compareAndSet(false, true)){
            notifyState(EventType.DESTROYED,"")
        }
    }

    /**
     * Being inner lets this call the outer notifyState. The base setState runs first, and only
     * records with a non-null eventType are relayed.
     */
    inner class MessageForwarder(id:String):TaggedTimerState(id){
        override fun setState(record: Record, newState: String) {
            super.setState(record, newState)
            val tag = NativeStringDecoder.decode(byteArrayOf(), 206)
            val builder = StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 6)).append(record)
            Preferences.log(tag, appendDecoded(byteArrayOf(), 51,
                builder, newState))

            record.eventType?.let {
                notifyState(it,newState)
            }
        }
    }

}
