package app.ui.photo.ocr.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_simple_page (written by hand: the data-binding compiler does not run in this build). */
public final class AdCache implements ViewBinding {
    private final View root;

    private AdCache(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AdCache bind(View root) {
        return new AdCache(root);
    }

    public static AdCache inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdCache inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_simple_page, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AdCache(root);
    }
}
