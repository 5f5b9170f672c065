// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListScrollListener, the
// Pangle SDK's scroll listener of its UGen list (its missing internals); written from its caller
// ListComponent: a scroll is told with its vertical distance and the end of a scroll when the list
// comes to rest; no item visibility is tracked.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

public abstract class ListScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    private final ScrollTracker tracker;

    public ListScrollListener(ScrollTracker tracker) {
        this.tracker = tracker;
    }

    public abstract void onScrolled(RecyclerView parent, int distance);

    public abstract void onScrollStopped();

    public abstract void onVisibleRangeChanged(int firstVisiblePosition, int lastVisiblePosition);

    public abstract void onItemShown(int position, View view);

    @Override
    public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView instanceof RecyclerView) {
            onScrolled((RecyclerView) recyclerView, dy);
        }
    }

    @Override
    public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStopped();
        }
    }
}
