package app.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_toolbar_web (written by hand: the data-binding compiler does not run in this build). */
public class ToolbarWebBinding extends ViewDataBinding {
    public final android.widget.Toolbar toolbar;

    public ToolbarWebBinding(View root) {
        super((Object) null, root, 0);
        this.toolbar = (android.widget.Toolbar) root;
    }

    public static ToolbarWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_toolbar_web, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ToolbarWebBinding(root);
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
