/*
 * Inflates MainBinding through inflateDefault and caches looked-up views by id, and onDestroyView
 * empties the cache so views of a destroyed hierarchy are not returned.
 */
package app.ui.binding.main

import android.view.View
import app.ui.base.binding.BindingFragment
import app.ui.binding.main.layout.MainBinding

internal class ViewBindingFragment : BindingFragment<MainBinding>() {
    val viewCache32 = mutableMapOf<Int, View>()

    override fun inflateBinding(): MainBinding {
        return MainBinding.inflateDefault(layoutInflater)
    }

    override fun initViews() {}

    override fun initData() {}

    override fun clearViewCache() {
        viewCache32.clear()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache32.getOrPut(id) {
            // On a miss, the return exits findCachedView with null and stores nothing, so the next
            // call tries the lookup again.
            view?.findViewById(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
