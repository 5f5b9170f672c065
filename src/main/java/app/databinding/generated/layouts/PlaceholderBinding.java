package app.databinding.generated.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/**
 * Binding of R.layout.screens2_placeholder, the placeholder page of app.ui.placeholder (written by hand:
 * the data-binding compiler does not run in this build).
 */
public class PlaceholderBinding extends LookupBinding {
    public final View placeholderView;
    public final LinearLayout statusLayout;
    public final FrameLayout fragmentContainer;
    public final ProgressBar progressView;
    public final TextView messageText;

    public PlaceholderBinding(View root) {
        super(root);
        setRootTag(root);
        this.placeholderView = root.findViewById(R.id.screens2_placeholder_view);
        this.statusLayout = root.findViewById(R.id.screens2_placeholder_status);
        this.fragmentContainer = root.findViewById(R.id.screens2_placeholder_container);
        this.progressView = root.findViewById(R.id.screens2_placeholder_progress);
        this.messageText = root.findViewById(R.id.screens2_placeholder_message);
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_placeholder, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PlaceholderBinding(root);
    }
}
