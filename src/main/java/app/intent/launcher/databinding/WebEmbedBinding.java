package app.intent.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_web_embed (written by hand: the data-binding compiler does not run in this build). */
public class WebEmbedBinding extends LookupBinding {
    public final android.widget.Toolbar toolbar;
    public final android.widget.FrameLayout container;

    public WebEmbedBinding(View root) {
        super(root);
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
}
