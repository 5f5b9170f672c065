package app.web.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.qob (written by hand: the data-binding compiler does not run in this build). */
public class WebViewBinding extends ViewDataBinding {
    public final android.webkit.WebView webView;

    public WebViewBinding(View root) {
        super((Object) null, root, 0);
        this.webView = root.findViewById(R.id.screens2_web_view);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qob, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebViewBinding(root);
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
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
