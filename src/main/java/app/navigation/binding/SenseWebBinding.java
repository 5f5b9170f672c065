package app.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_sense_web (written by hand: the data-binding compiler does not run in this build). */
public class SenseWebBinding extends LookupBinding {
    public final android.webkit.WebView webView;
    public final android.widget.Button actionButton;
    private app.navigation.router.WebViewModel viewModel;

    public SenseWebBinding(View root) {
        super(root);
        this.webView = root.findViewById(R.id.screens2_sense_web_view);
        this.actionButton = root.findViewById(R.id.screens2_sense_action);
    }

    public static SenseWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_sense_web, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SenseWebBinding(root);
    }

    public void setViewModel(app.navigation.router.WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public app.navigation.router.WebViewModel getViewModel() {
        return viewModel;
    }
}
