package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_scan (written by hand: the data-binding compiler does not run in this build). */
public final class FragmentScanBinding implements ViewBinding {
    private final View root;
    public final android.widget.Button backButton;
    public final android.widget.Button albumButton;
    public final android.view.View scanLine;
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;

    private FragmentScanBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.screens2_scan_back);
        this.albumButton = root.findViewById(R.id.screens2_scan_album);
        this.scanLine = root.findViewById(R.id.screens2_scan_line);
        this.barcodeView = root.findViewById(R.id.screens2_barcode_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentScanBinding bind(View root) {
        return new FragmentScanBinding(root);
    }

    public static FragmentScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_scan, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentScanBinding(root);
    }
}
