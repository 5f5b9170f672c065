package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_edit_base (written by hand: the data-binding compiler does not run in this build). */
public final class EditBaseBinding implements ViewBinding {
    private final View root;
    public final android.widget.EditText editText;
    public final android.widget.Button copyButton;

    private EditBaseBinding(View root) {
        this.root = root;
        this.editText = root.findViewById(R.id.screens2_edit_text);
        this.copyButton = root.findViewById(R.id.screens2_copy_button);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EditBaseBinding bind(View root) {
        return new EditBaseBinding(root);
    }

    public static EditBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_edit_base, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new EditBaseBinding(root);
    }
}
