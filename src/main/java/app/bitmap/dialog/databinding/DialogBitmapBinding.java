package app.bitmap.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.internals2_dialog_bitmap (the QR code dialog; written by hand: the view-binding compiler does not run in this build). */
public final class DialogBitmapBinding implements ViewBinding {
    private final View root;
    public final ImageView imageView;
    public final TextView cancelButton;
    public final TextView saveButton;

    private DialogBitmapBinding(View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.internals2_qr_image);
        this.cancelButton = root.findViewById(R.id.internals2_cancel_button);
        this.saveButton = root.findViewById(R.id.internals2_save_button);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogBitmapBinding bind(View root) {
        return new DialogBitmapBinding(root);
    }

    public static DialogBitmapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBitmapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.internals2_dialog_bitmap, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogBitmapBinding(root);
    }
}
