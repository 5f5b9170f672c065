/*
 * Passes every PagesProvider call to the delegate inherited from BaseImageLoader and offers one
 * process-wide instance. Callers obtain it through getInstance, and the private constructor blocks
 * other instances. createStub gives BaseImageLoader a NoOpPagesFragment as its stub provider. Only
 * loadList and createFragment log an event before forwarding. The other methods pass their
 * arguments straight through and return the delegate's result unchanged.
 */
package fragment.ui.pages

import androidx.fragment.app.Fragment
import app.activity.tracker.loader.BaseImageLoader
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import app.payload.model.Message2
import com.natives.codec.strings.NativeStringDecoder
import fragment.ui.pages.log.PagesLogger

class PagesFragmentFacade private constructor() : BaseImageLoader<PagesProvider>(), PagesProvider {
    /**
     * When the callback runs depends on the delegate. With NoOpPagesFragment it runs before this
     * method returns.
     */
    override fun loadPage(page: Int, callback: Callback2<ValueState<List<Message2>>>) {
        delegate.loadPage(page,callback)
    }

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to getInstance
         * still build a single facade.
         */
        private val instanceLazy = lazy { PagesFragmentFacade() }
        @JvmField
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 133)
        @JvmStatic
        fun getInstance(): PagesFragmentFacade {
            return instanceLazy.value
        }
    }

    /**
     * Each call builds a new NoOpPagesFragment. It keeps no state, so separate copies behave the
     * same.
     */
    override fun createStub(): PagesProvider {
        return NoOpPagesFragment()
    }

    override fun loadList(callback: Callback2<ValueState<List<Any>>>) {
        // The event is logged before forwarding, so it is recorded even if the delegate throws.
        PagesLogger.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 173), NativeStringDecoder.decodeString(byteArrayOf(), 28))
        return delegate.loadList(callback)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun createFragment(first: String, second: String): Fragment? {
        PagesLogger.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 111), NativeStringDecoder.decodeString(byteArrayOf(), 156))
        return delegate.createFragment(first, second)
    }

    override fun loadDetail(page: Int, callback: Callback2<ValueState<List<Any>>>) {
        delegate.loadDetail(page,callback)
    }

    override fun checkState(callback: Callback2<Boolean>) {
        delegate.checkState(callback)
    }

    override fun canLoadMore(): Boolean {
        return delegate.canLoadMore()
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun bindItem(item: Message2, position: Int, callback: Callback2<ValueState<List<Any>>>) {
        delegate.bindItem(item, position, callback)
    }

    override fun getFragment(position: Int, name: String): Fragment? {
        return delegate.getFragment(position, name)
    }

}
