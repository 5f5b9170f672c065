package app.ui.photo.ocr.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_photo_picker (written by hand: the data-binding compiler does not run in this build). */
public final class PhotoPickerBinding implements ViewBinding {
    private final View root;
    public final android.widget.Button pickButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private PhotoPickerBinding(View root) {
        this.root = root;
        this.pickButton = root.findViewById(R.id.screens2_pick_button);
        this.recyclerView = root.findViewById(R.id.screens2_history_list);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PhotoPickerBinding bind(View root) {
        return new PhotoPickerBinding(root);
    }

    public static PhotoPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_photo_picker, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PhotoPickerBinding(root);
    }
}
