package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_info_link (written by hand: the data-binding compiler does not run in this build). */
public final class ContentButtonsBinding implements ViewBinding {
    private final View root;
    public final android.widget.TextView text;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;

    private ContentButtonsBinding(View root) {
        this.root = root;
        this.text = root.findViewById(R.id.screens2_link_text);
        this.firstButton = root.findViewById(R.id.screens2_link_copy);
        this.secondButton = root.findViewById(R.id.screens2_link_open);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentButtonsBinding bind(View root) {
        return new ContentButtonsBinding(root);
    }

    public static ContentButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_info_link, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ContentButtonsBinding(root);
    }
}
