/*
 * Screen that hosts content below a toolbar. The layout is bound in onPreCreate, the container's
 * id is reported as the content slot, title changes are copied onto the toolbar, and the toolbar's
 * navigation button goes back. Views that have been looked up are cached by id until the cache is
 * cleared.
 */
package com.ads.headline

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.common.databinding.TitleContainerBinding
import app.crashreport.fragment.StatusBarHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmetec.ContainerActivity
import com.qhx.ssewm.R

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {

    // Views already looked up, keyed by id
    @JvmField
    var titleViewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Set in onPreCreate; contentViewId and both setTitle overrides read it.
     */
    private lateinit var binding: TitleContainerBinding

    override fun onPreCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fwf
        )
        StatusBarHelper.makeBarsTransparent(window)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
    }

    override fun contentViewId() = binding.container.id

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarBinding.toolbar.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarBinding.toolbar.setTitle(titleId)
    }

    override fun clearViewCache() {
        titleViewCache.clear()
    }

    /**
     * Only views that are found get cached, so a missing id is searched again on every call. A
     * cached view keeps being returned until clearViewCache runs.
     */
    override fun getViewById(viewId: Int): View? {
        val map = titleViewCache
        var view = map[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                map[viewId] = view
            }
        }
        return view
    }

    private fun onNavigationClick(context: ContainerTitleActivity, view: View) {
        context.onBackPressed()
    }
}
