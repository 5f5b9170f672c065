package app.intent.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_web_embed (written by hand: the data-binding compiler does not run in this build). */
public class WebEmbedBinding extends ViewDataBinding {
    public final android.widget.Toolbar toolbar;
    public final android.widget.FrameLayout container;

    public WebEmbedBinding(View root) {
        super((Object) null, root, 0);
        this.toolbar = root.findViewById(R.id.screens2_embed_toolbar);
        this.container = root.findViewById(R.id.screens2_embed_container);
    }

    public static WebEmbedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_web_embed, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebEmbedBinding(root);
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
