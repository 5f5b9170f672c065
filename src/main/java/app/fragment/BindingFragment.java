/*
 * Data-binding fragment on the fi3 layout with a page view model and no view setup of its own. It
 * memoises findViewById results by id in a map, which is emptied when the view is destroyed, so
 * stale views are not returned after recreation.
 */
package app.fragment;

import android.view.View;

import com.qhx.ssewm.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.router.viewmodel.PageViewModel;
import app.ui.base4.BaseBindingFragment;
import app.ui.databinding2.LayoutDataBinding;

/**
 * 基于 DataBindging
 */
public final class BindingFragment extends BaseBindingFragment<LayoutDataBinding, PageViewModel> {

    /**
     * Insertion-ordered cache from view id to found view, valid only for the current fragment
     * view.
     */
    public Map<Integer, View> viewCache;

    public BindingFragment() {
        super(R.layout.fi3);
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public PageViewModel createViewModel() {
        return new PageViewModel();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View target = cache.get(id);
        // On a cache miss the view is looked up in the fragment's root view.
        if (target == null) {
            View fragmentView = getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (fragmentView == null) {
                target = null;
            } else {
                target = fragmentView.findViewById(id);
                // Misses are not cached, so a later call looks up the id again.
                if (target != null) {
                    cache.put(id, target);
                }
            }
        }
        return target;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is torn down, so the next view starts with an empty
        // cache.
        clearViewCache();
    }

}
