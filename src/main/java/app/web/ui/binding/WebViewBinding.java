package app.web.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.qob (written by hand: the data-binding compiler does not run in this build). */
public class WebViewBinding extends LookupBinding {
    public final android.webkit.WebView webView;

    public WebViewBinding(View root) {
        super(root);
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
}
