/*
 * RecyclerView-backed list widget whose children are not added as views. Instead, addChild records
 * each child's node info keyed by the hash of its content text. render hands that map, the items,
 * the frame holder, the item helper and the listeners to a new UgenoListAdapter. It then installs
 * the layout manager, a spacing decoration and a scroll listener that forwards events to
 * OnItemActionListener. setAttribute, setFrameHolder and setItems must run before render, while
 * setItemBuilder, updateItem and appendItems depend on the adapter that render creates.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.animation.LayoutTree;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.layout.GroupView;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.sdk.component.widget.recycler.LinearLayoutManager;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * @ClassName: ListComponent
 * @Description: 组件化框架列表组件
 */
public class ListComponent extends GroupView<RecyclerView> {
    /**
     * Stays null unless setAttribute creates a LinearLayoutManager, and is installed on the view
     * only during render.
     */
    private RecyclerView.LayoutManager layoutManager;
    private OnItemActionListener listener;
    private UgenoListAdapter adapter;
    private FrameHolder frameHolder;
    private List<ListItem> items;

    private UgenoListAdapter.ItemHelper itemHelper;

    /**
     * Maps the hashCode of a child's content text to its layout node. When two children's texts
     * hash alike, only the later node is kept.
     */
    private Map<Integer, LayoutTree.Node2> bindingMap = new HashMap<>();

    public ListComponent(Context context) {
        super(context);
    }

    @Override
    public void render() {
        // A new adapter is built on each render from the field values current at that moment.
        super.render();
        adapter = new UgenoListAdapter(context);
        adapter.setClickListener(this.clickCallback);
        adapter.setEventListener(this.eventListener);
        adapter.setTouchListener(this.touchListener);
        adapter.setFrameHolder(this.frameHolder);
        adapter.setItemHelper(this.itemHelper);
        adapter.setBindingMap(this.bindingMap);
        adapter.submitItems(this.items);
        ((RecyclerView) view).setLayoutManager(layoutManager);
        ((RecyclerView) view).setAdapter(adapter);
        // 10 dp, converted through DimensionParser, is used as the gap around each item.
        int verticalSpace = (int) DimensionParser.dpToPx(context, 10f);
        ((RecyclerView) view).addItemDecoration(new SpaceItemDecoration(verticalSpace));
        ((RecyclerView) view).addOnScrollListener(new ListScrollListener(new ScrollTracker()) {
            @Override
            public void onScrolled(RecyclerView parent, int distance) {
                if (listener != null) {
                    listener.onScrolled(parent, distance);
                }
            }

            @Override
            public void onScrollStopped() {
                if (listener != null) {
                    listener.onScrollStopped();
                }
            }

            @Override
            public void onVisibleRangeChanged(int firstVisiblePosition, int lastVisiblePosition) {
                if (listener != null) {
                    listener.onVisibleRangeChanged(firstVisiblePosition, lastVisiblePosition);
                }
            }

            @Override
            public void onItemShown(int position, View view) {
                // Positions outside the current items list are dropped, so the listener is called
                // only with an item that exists at that position.
                if (listener != null && position >= 0 && items != null && position < items.size()) {
                    final ListItem item = items.get(position);
                    listener.onItemShown(position, view, item);
                }

            }
        });
    }

    public void setFrameHolder(FrameHolder frameHolder) {
        this.frameHolder = frameHolder;
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(JSONObject rawData) {
        super.bindData(rawData);
    }

    @Override
    public void addChild(BaseWidget child) {
        if (child == null) {
            return;
        }
        children.add(child);
        // Children without content text are still kept as children but get no binding entry.
        if (child.getContentText() != null) {
            bindingMap.put(child.getContentText().hashCode(), child.getNodeInfo());
        }
    }

    @Override
    public void setAttribute(String attr, String value) {
        super.setAttribute(attr, value);
        // A LinearLayoutManager is created only for this attribute name with a value other than
        // the one compared here. Each such call replaces the previous manager.
        if (attr.equals(StringDecodeKt.decodeString(new byte[]{}, 191))
                && !TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 38), value)) {
            layoutManager = new LinearLayoutManager(context);
        }
    }

    @Override
    public void addChild(BaseWidget child, ViewGroup.LayoutParams lp) {
        children.add(child);
        bindingMap.put(child.getContentText().hashCode(), child.getNodeInfo());
    }

    @Override
    public Params initComponents() {
        return null;
    }

    public void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    /**
     * Does nothing before render, since the adapter is created there.
     */
    public void updateItem(int position, Object object) {
        if (adapter != null) {
            adapter.updateItemData(object);
            adapter.notifyItemUpdated(position, object);
        }
    }

    /**
     * 插入数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<ListItem> items) {
        if (adapter == null || items == null || items.isEmpty()) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Example: with 3 items held and 2 appended, positionStart is 3 and the adapter is
        // notified with 3 and 5. Only the new batch is passed to submitItems.
        final int positionStart = this.items.size();
        this.items.addAll(items);
        adapter.submitItems(items);
        adapter.notifyItemsAppended(positionStart, this.items.size());
    }

    /**
     * Requires render to have run, since the adapter is created there.
     */
    public void setItemBuilder(UgenoListAdapter.ItemBuilder itemBuilder) {
        adapter.setItemBuilder(itemBuilder);
    }

    public interface OnItemActionListener {
        void onScrolled(RecyclerView recyclerView, int distance);

        void onScrollStopped();

        void onItemShown(int position, View view, ListItem item);

        void onVisibleRangeChanged(int firstVisiblePosition, int lastVisiblePosition);
    }

    /**
     * Adds spacing on the left, right and bottom of every item and on top of the first item only,
     * so neighbouring items are separated by one gap rather than two.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration implements UgenoListAdapter.ItemViewCallback {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 设置左右及底部间距
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            // 如果是第一个项目，设置上方间距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public void onViewAttached() {

        }

        @Override
        public void onViewDetached() {

        }

        @Override
        public View getItemView() {
            return null;
        }
    }
}
