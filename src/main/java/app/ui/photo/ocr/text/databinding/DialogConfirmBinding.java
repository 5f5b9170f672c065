package app.ui.photo.ocr.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_dialog_confirm, the yes/no dialog app.databinding.mapper.ConfirmDialog (written by hand: no binding compiler runs in this build). */
public final class DialogConfirmBinding implements ViewBinding {
    private final View root;
    public final TextView confirmButton;
    public final TextView cancelButton;

    private DialogConfirmBinding(View root) {
        this.root = root;
        this.confirmButton = root.findViewById(R.id.screens2_confirm_yes);
        this.cancelButton = root.findViewById(R.id.screens2_confirm_no);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return new DialogConfirmBinding(inflater.inflate(R.layout.screens2_dialog_confirm, null, false));
    }
}
