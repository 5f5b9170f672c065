package app.clipboard.panel;

import androidx.recyclerview.widget.RecyclerView;

/** A panel that receives records of type T and lists them. */
public interface RecordListPanel<T> {
    void addItemData(T data);

    int getDataSize();

    RecyclerView getRecycleView();
}
