package fragment.ui.pages

import androidx.fragment.app.Fragment
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import app.payload.model.Message2

/** The pages provider: loads pages, lists and details, and makes the pages' fragments (PagesFragmentFacade hands on to one). */
interface PagesProvider {
    fun loadPage(page: Int, callback: Callback2<ValueState<List<Message2>>>)

    fun loadList(callback: Callback2<ValueState<List<Any>>>)

    fun isEnabled(): Boolean

    fun createFragment(first: String, second: String): Fragment?

    fun loadDetail(page: Int, callback: Callback2<ValueState<List<Any>>>)

    fun checkState(callback: Callback2<Boolean>)

    fun canLoadMore(): Boolean

    fun isEmpty(): Boolean

    fun bindItem(item: Message2, position: Int, callback: Callback2<ValueState<List<Any>>>)

    fun getFragment(position: Int, name: String): Fragment?
}
