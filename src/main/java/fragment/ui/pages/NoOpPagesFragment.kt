/*
 * Implements PagesProvider with fixed answers, so callers get a result without any real page
 * source. Each method first writes two decoded strings through PagesLogger.logIndent. It then
 * either returns a constant (false or null) or hands its callback one ValueState built from a
 * message alone. No state is kept between calls, so methods may be called in any order and any
 * number of times with the same outcome.
 */
package fragment.ui.pages

import androidx.fragment.app.Fragment
import app.codec.strings.decodeString
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import app.payload.model.Message2
import com.natives.codec.strings.NativeStringDecoder
import fragment.ui.pages.log.PagesLogger

// Fallback implementation: every call is only logged and answered with a default result.
class NoOpPagesFragment : PagesProvider {
    /**
     * The callback fires synchronously, once, before loadPage returns. The page number is not
     * read, so page 0 and page 5 get the same message-only ValueState.
     */
    override fun loadPage(page: Int, callback: Callback2<ValueState<List<Message2>>>) {
        PagesLogger.logIndent(NativeStringDecoder.decodeString(byteArrayOf(), 19), NativeStringDecoder.decodeString(byteArrayOf(), 175))
        callback.accept(ValueState.create<List<Message2>>(message = NativeStringDecoder.decodeString(byteArrayOf(), 42)))
    }

    companion object {
        @JvmField
        val eventName = decodeString(byteArrayOf(), 109)
    }

    override fun loadList(callback: Callback2<ValueState<List<Any>>>) {
        PagesLogger.logIndent(NativeStringDecoder.decodeString(byteArrayOf(), 81), NativeStringDecoder.decodeString(byteArrayOf(), 38))
        callback.accept(ValueState.create<List<Any>>(message = NativeStringDecoder.decodeString(byteArrayOf(), 18)))
    }

    /**
     * Agrees with checkState, which passes the same false to its callback, so the direct answer
     * and the callback answer never differ.
     */
    override fun isEnabled(): Boolean {
        PagesLogger.logIndent(NativeStringDecoder.decodeString(byteArrayOf(), 236), decodeString(byteArrayOf(), 175))
        return false
    }

    /**
     * Every argument pair yields null, so callers must handle a missing Fragment.
     */
    override fun createFragment(first: String, second: String): Fragment? {
        PagesLogger.logIndent(NativeStringDecoder.decodeString(byteArrayOf(), 248), NativeStringDecoder.decodeString(byteArrayOf(), 156))
        return null
    }

    override fun loadDetail(page: Int, callback: Callback2<ValueState<List<Any>>>) {
        PagesLogger.logIndent(NativeStringDecoder.decodeString(byteArrayOf(), 72), NativeStringDecoder.decodeString(byteArrayOf(), 151))
        callback.accept(ValueState.create<List<Any>>(message = decodeString(byteArrayOf(), 215)))
    }

    override fun checkState(callback: Callback2<Boolean>) {
        PagesLogger.logIndent(NativeStringDecoder.decodeString(byteArrayOf(), 22), NativeStringDecoder.decodeString(byteArrayOf(), 145))
        callback.accept(false)
    }

    override fun canLoadMore(): Boolean {
        PagesLogger.logIndent(decodeString(byteArrayOf(), 54), decodeString(byteArrayOf(), 6))
        return false
    }

    /**
     * Reports the same constant false as canLoadMore, whatever calls came before.
     */
    override fun isEmpty(): Boolean {
        PagesLogger.logIndent(NativeStringDecoder.decodeString(byteArrayOf(), 14), NativeStringDecoder.decodeString(byteArrayOf(), 5))
        return false
    }

    /**
     * Neither item nor position is read. The callback gets a message-only ValueState at once, just
     * as in loadList and loadDetail.
     */
    override fun bindItem(item: Message2, position: Int, callback: Callback2<ValueState<List<Any>>>) {
        PagesLogger.logIndent(decodeString(byteArrayOf(), 74), decodeString(byteArrayOf(), 87))
        callback.accept(ValueState.create<List<Any>>(message = decodeString(byteArrayOf(), 62)))
    }

    /**
     * Returns null for any position and name, like createFragment.
     */
    override fun getFragment(position: Int, name: String): Fragment? {
        PagesLogger.logIndent(decodeString(byteArrayOf(), 73), decodeString(byteArrayOf(), 140))
        return null
    }

}
