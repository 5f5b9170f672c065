package app.main.bitmap.generator.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.internals2_qr_timed_link (the timed-link fields of the QR generator page; written by hand: the view-binding compiler does not run in this build). */
public final class InputTimedLinkBinding implements ViewBinding {
    private final View root;
    public final EditText linkInput;
    public final EditText startTimeInput;
    public final EditText endTimeInput;

    private InputTimedLinkBinding(View root) {
        this.root = root;
        this.linkInput = root.findViewById(R.id.internals2_link_input);
        this.startTimeInput = root.findViewById(R.id.internals2_start_time_input);
        this.endTimeInput = root.findViewById(R.id.internals2_end_time_input);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static InputTimedLinkBinding bind(View root) {
        return new InputTimedLinkBinding(root);
    }

    public static InputTimedLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputTimedLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.internals2_qr_timed_link, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new InputTimedLinkBinding(root);
    }
}
