package oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.listadapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.fenmenix.popup.PanelRecords.RiskInfo;
import oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util.CommonUtils;

/** The rows of the diagnostics panel: one text row per {@link RiskInfo} record. */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    private final List<RiskInfo> items = new ArrayList<>();

    public void addItem(RiskInfo item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<RiskInfo> getItems() {
        return items;
    }

    /** How many records carry [key] in their user agent, device id, IP or MAC. */
    public int countItemsByKey(String key) {
        int count = 0;
        for (RiskInfo item : items) {
            if (contains(item.userAgent, key) || contains(item.deviceId, key)
                    || contains(item.ipAddress, key) || contains(item.macAddress, key)) {
                count++;
            }
        }
        return count;
    }

    private static boolean contains(String value, String key) {
        return value != null && key != null && value.contains(key);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RiskInfo item = items.get(position);
        holder.text.setText(CommonUtils.formatTimeDefault(item.timestamp) + "\n" + item.userAgent + "\n"
                + item.deviceId + "  " + item.ipAddress + "  " + item.macAddress);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
