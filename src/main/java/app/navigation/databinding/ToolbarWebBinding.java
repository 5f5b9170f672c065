package app.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_toolbar_web (written by hand: the data-binding compiler does not run in this build). */
public class ToolbarWebBinding extends LookupBinding {
    public final android.widget.Toolbar toolbar;

    public ToolbarWebBinding(View root) {
        super(root);
        this.toolbar = (android.widget.Toolbar) root;
    }

    public static ToolbarWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_toolbar_web, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ToolbarWebBinding(root);
    }
}
