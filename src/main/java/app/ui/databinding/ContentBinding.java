package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_info (written by hand: the data-binding compiler does not run in this build). */
public final class ContentBinding implements ViewBinding {
    private final View root;
    public final ContentSummaryBinding summary;
    public final ContentButtonsBinding buttons;
    public final ContentFieldsBinding images;
    public final ContentFieldsBinding texts;

    private ContentBinding(View root) {
        this.root = root;
        this.summary = ContentSummaryBinding.bind(root.findViewById(R.id.screens2_info_summary_part));
        this.buttons = ContentButtonsBinding.bind(root.findViewById(R.id.screens2_info_link_part));
        this.images = ContentFieldsBinding.bind(root.findViewById(R.id.screens2_info_images_part));
        this.texts = ContentFieldsBinding.bind(root.findViewById(R.id.screens2_info_texts_part));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentBinding bind(View root) {
        return new ContentBinding(root);
    }

    public static ContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_info, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ContentBinding(root);
    }
}
