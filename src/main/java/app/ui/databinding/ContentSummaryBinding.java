package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_info_summary (written by hand: the data-binding compiler does not run in this build). */
public final class ContentSummaryBinding implements ViewBinding {
    private final View root;
    public final android.widget.TextView label;
    public final android.widget.Button button;

    private ContentSummaryBinding(View root) {
        this.root = root;
        this.label = root.findViewById(R.id.screens2_summary_label);
        this.button = root.findViewById(R.id.screens2_summary_copy);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentSummaryBinding bind(View root) {
        return new ContentSummaryBinding(root);
    }

    public static ContentSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_info_summary, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ContentSummaryBinding(root);
    }
}
