/*
 * Resolves a Fragment for a string key and passes it to a callback, wrapped in a ValueState. One
 * exact key is resolved synchronously through PagesFragmentFacade. Every other key is looked up
 * through TabFragmentLoader inside a coroutine on the activity's lifecycle scope. In every branch
 * that this code reaches, failure is reported as a message-only state rather than an exception.
 */
package app.ui.placeholder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.codec.strings.StringDecoder
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import app.tabs.loader.TabFragmentLoader
import com.natives.codec.strings.NativeStringDecoder
import fragment.ui.pages.PagesFragmentFacade
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class PlaceholderViewModel : ViewModel() {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 213)
    }

    private fun loadFromPages(
        activity: FragmentActivity,
        type: String,
        dispatcher: Callback2<ValueState<Fragment>>
    ) {
        // Calls the callback synchronously on the caller's thread, with the facade's fragment for
        // index 0 if it returns one.
        val fragment = PagesFragmentFacade.getInstance().getFragment(0, NativeStringDecoder.decode(byteArrayOf(), 150))
        if (fragment != null) {
            dispatcher.accept(ValueState.withPayload(fragment))
        } else {
            dispatcher.accept(ValueState.create(message = NativeStringDecoder.decode(byteArrayOf(), 248)))
        }
    }

    private suspend fun findFragment(type: String, activity: FragmentActivity): ValueState<Fragment> {
        // A missing page item leaves the run block early with a message state. Otherwise the first
        // item emitted by the Rx source becomes the payload; if the source completes without
        // emitting, awaitFirstOrNull returns null and a different message is used.
        val state: ValueState<Fragment>? = run {
            val item = TabFragmentLoader.findPageItem(type)
                ?: return@run ValueState.create(message = NativeStringDecoder.decode(byteArrayOf(), 233))
            val task = TabFragmentLoader.createFragment(activity, item)
            try {
                val fragment = task.awaitFirstOrNull()
                if (fragment != null) ValueState.withPayload(fragment) else ValueState.create(message = StringDecoder.decodeString(byteArrayOf(), 86))
            } catch (e: Throwable) {
                e.printStackTrace()
                ValueState.create(message = StringDecoder.decodeString(byteArrayOf(), 170))
            }
        }
        // Fallback when no state could be built
        return state ?: ValueState.create(message = NativeStringDecoder.decode(byteArrayOf(), 253))
    }

    fun loadFragment(
        activity: FragmentActivity,
        type: String,
        dispatcher: Callback2<ValueState<Fragment>>
    ) {
        // Exact string equality picks the synchronous pages path; any other key, including an
        // empty one, goes through the tab loader.
        if (type == NativeStringDecoder.decode(byteArrayOf(), 51)) {
            loadFromPages(activity, type, dispatcher)
        } else {
            // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
            // destroyed, so the callback can update views but may never run if the activity goes
            // away first.
            activity.lifecycleScope.launch {
                val state = findFragment(type, activity)
                dispatcher.accept(state)
            }
        }
    }

}
