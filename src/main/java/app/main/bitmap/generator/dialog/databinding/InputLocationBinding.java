package app.main.bitmap.generator.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.internals2_qr_location (the location fields of the QR generator page; written by hand: the view-binding compiler does not run in this build). */
public final class InputLocationBinding implements ViewBinding {
    private final View root;
    public final EditText locationInput;
    public final EditText addressInput;
    public final TextView optionView;

    private InputLocationBinding(View root) {
        this.root = root;
        this.locationInput = root.findViewById(R.id.internals2_location_input);
        this.addressInput = root.findViewById(R.id.internals2_address_input);
        this.optionView = root.findViewById(R.id.internals2_option_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static InputLocationBinding bind(View root) {
        return new InputLocationBinding(root);
    }

    public static InputLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.internals2_qr_location, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new InputLocationBinding(root);
    }
}
