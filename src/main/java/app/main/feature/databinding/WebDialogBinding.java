package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_web_dialog (written by hand: the data-binding compiler does not run in this build). */
public class WebDialogBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.FrameLayout container;

    public WebDialogBinding(View root) {
        super((Object) null, root, 0);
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

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
