package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_info_fields (written by hand: the data-binding compiler does not run in this build). */
public final class ContentFieldsBinding implements ViewBinding {
    private final View root;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView body;
    public final android.widget.Button button;

    private ContentFieldsBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.screens2_fields_title);
        this.subtitle = root.findViewById(R.id.screens2_fields_subtitle);
        this.body = root.findViewById(R.id.screens2_fields_body);
        this.button = root.findViewById(R.id.screens2_fields_button);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentFieldsBinding bind(View root) {
        return new ContentFieldsBinding(root);
    }

    public static ContentFieldsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_info_fields, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ContentFieldsBinding(root);
    }
}
