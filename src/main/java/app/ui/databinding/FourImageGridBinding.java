package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_four_image_grid (written by hand: the data-binding compiler does not run in this build). */
public final class FourImageGridBinding implements ViewBinding {
    private final View root;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    public final android.widget.ImageView fourthImage;

    private FourImageGridBinding(View root) {
        this.root = root;
        this.firstImage = root.findViewById(R.id.screens2_grid_first);
        this.secondImage = root.findViewById(R.id.screens2_grid_second);
        this.thirdImage = root.findViewById(R.id.screens2_grid_third);
        this.fourthImage = root.findViewById(R.id.screens2_grid_fourth);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FourImageGridBinding bind(View root) {
        return new FourImageGridBinding(root);
    }

    public static FourImageGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FourImageGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_four_image_grid, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FourImageGridBinding(root);
    }
}
