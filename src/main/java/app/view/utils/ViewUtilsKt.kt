package app.view.utils

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.internal.AdManager
import app.binding.base.ConsoleLogHandler
import app.codec.strings.decodeString
import app.filter.item.RequestState
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun observeEvent(owner: LifecycleOwner, key: String, callback: () -> Unit) {
    val isReady = AdManager.getInstanceLazy().isReady(key)
    if (isReady) {
        val handler = object : ConsoleLogHandler() {
            override fun onDebugEvent(requestState: RequestState) {
                MainScope().launch {
                    callback()
                }
            }

            override fun onDetailEvent(requestState: RequestState) {
                MainScope().launch {
                    callback()
                }
            }
        }
        AdManager.getInstanceLazy().dismissAd(owner, key, handler)
    } else {
        AdManager.getInstanceLazy().showAd(owner, key, ConsoleLogHandler())
        callback()
    }
}

// Reads the click listener that the view holds, through reflection on its listener info
fun getClickListener(view: View): View.OnClickListener? {
    return try {
        val viewClass = View::class.java
        val listenerInfoField = viewClass.getDeclaredField(decodeString(byteArrayOf(), 243))
        listenerInfoField.isAccessible = true
        
        val listenerInfo = listenerInfoField.get(view)
        val listenerInfoClass = listenerInfo.javaClass
        
        val onClickListenerField = listenerInfoClass.getDeclaredField(NativeStringDecoder.decodeString(byteArrayOf(), 228))
        onClickListenerField.isAccessible = true
        onClickListenerField.get(listenerInfo) as? View.OnClickListener
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun isMarked(view: View): Boolean {
    return view.getTag(R.id.jj) as? Boolean ?: false
}

fun getResourceName(view: View): String {
    val res = view.context.resources
    return try {
        res.getResourceEntryName(view.id)
    } catch (e: Exception) {
        decodeString(byteArrayOf(), 36)
    }
}

fun markView(view: View) {
    view.setTag(R.id.jj, true)
}

fun getParentChain(view: View): List<ViewGroup> {
    val parents = mutableListOf<ViewGroup>()
    var parent: ViewGroup? = view.parent as? ViewGroup
    while (parent != null) {
        parents.add(parent)
        parent = parent.parent as? ViewGroup
    }
    return parents
}
