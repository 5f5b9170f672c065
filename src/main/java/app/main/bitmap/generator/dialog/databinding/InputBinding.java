package app.main.bitmap.generator.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.internals2_qr_input (the QR generator page; written by hand: the view-binding compiler does not run in this build). */
public final class InputBinding implements ViewBinding {
    private final View root;
    public final TextView tabText;
    public final TextView tabUrl;
    public final TextView tabTimedLink;
    public final TextView tabLocation;
    public final EditText textInput;
    public final EditText urlInput;
    public final InputTimedLinkBinding timedLinkLayout;
    public final InputLocationBinding locationLayout;
    public final TextView generateButton;

    private InputBinding(View root) {
        this.root = root;
        this.tabText = root.findViewById(R.id.internals2_tab_text);
        this.tabUrl = root.findViewById(R.id.internals2_tab_url);
        this.tabTimedLink = root.findViewById(R.id.internals2_tab_timed_link);
        this.tabLocation = root.findViewById(R.id.internals2_tab_location);
        this.textInput = root.findViewById(R.id.internals2_text_input);
        this.urlInput = root.findViewById(R.id.internals2_url_input);
        this.timedLinkLayout = InputTimedLinkBinding.bind(root.findViewById(R.id.internals2_timed_link_layout));
        this.locationLayout = InputLocationBinding.bind(root.findViewById(R.id.internals2_location_layout));
        this.generateButton = root.findViewById(R.id.internals2_generate_button);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static InputBinding bind(View root) {
        return new InputBinding(root);
    }

    public static InputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.internals2_qr_input, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new InputBinding(root);
    }
}
