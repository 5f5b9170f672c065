// Stand-in for the adapter in com.bytedance.sdk.openadsdk.core.ugeno.component.list, the Pangle
// SDK's adapter of its UGen list that its caller ListComponent fills (its missing
// internals); written from that caller: it keeps the list's items and shows one plain placeholder
// view per item (no item template is bound).
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.animation.ClickHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutTree;
import com.bytedance.adsdk.ugeno.animation.WidgetTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UgenoListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<UgenoListAdapter.Holder> {
    /** Helps build an item's view. */
    public static class ItemHelper {
    }

    /** Builds an item's view. */
    public interface ItemBuilder {
    }

    /** Told when an item's view comes and goes. */
    public interface ItemViewCallback {
        void onViewAttached();

        void onViewDetached();

        View getItemView();
    }

    static final class Holder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private final List<ListItem> items = new ArrayList<>();

    public UgenoListAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ClickHandler listener) {
    }

    public void setEventListener(Callback2 listener) {
    }

    public void setTouchListener(WidgetTouchListener listener) {
    }

    public void setFrameHolder(FrameHolder frameHolder) {
    }

    public void setItemHelper(ItemHelper itemHelper) {
    }

    public void setItemBuilder(ItemBuilder itemBuilder) {
    }

    public void setBindingMap(Map<Integer, LayoutTree.Node2> bindingMap) {
    }

    public void submitItems(List<ListItem> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void updateItemData(Object data) {
    }

    public void notifyItemUpdated(int position, Object data) {
        notifyItemChanged(position, data);
    }

    public void notifyItemsAppended(int positionStart, int size) {
        notifyItemRangeInserted(positionStart, size - positionStart);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout placeholder = new FrameLayout(context);
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(placeholder);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
