// Stand-in for com.bytedance.sdk.component.widget.recycler.RecyclerView, the Pangle SDK's own copy
// of the list view (its missing internals); written from its callers (ugeno's ListComponent): the
// served androidx RecyclerView, whose member types (LayoutManager, Adapter, ItemDecoration, State,
// OnScrollListener) the callers name through it; its ItemDecoration hands the list's offsets
// query on with the list under this type.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public static class ItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            super.getItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, State state) {
            if (parent instanceof RecyclerView) {
                getItemOffsets(outRect, view, (RecyclerView) parent, state);
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }

    // the swipe hint of the UGen render host core.ugeno.render.vf asks the list to move: the stand-in list stays
    public void s(int direction) {
    }
}
