package app.ui.photo.ocr.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_simple_page (written by hand: the data-binding compiler does not run in this build). */
public final class SimplePageBinding implements ViewBinding {
    private final View root;

    private SimplePageBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SimplePageBinding bind(View root) {
        return new SimplePageBinding(root);
    }

    public static SimplePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimplePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_simple_page, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SimplePageBinding(root);
    }
}
