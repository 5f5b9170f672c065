package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_web_dialog (written by hand: the data-binding compiler does not run in this build). */
public class WebDialogBinding extends LookupBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.FrameLayout container;

    public WebDialogBinding(View root) {
        super(root);
        this.toolbar = root.findViewById(R.id.screens2_web_toolbar);
        this.container = root.findViewById(R.id.screens2_web_container);
    }

    public static WebDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_web_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebDialogBinding(root);
    }

    public static WebDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
