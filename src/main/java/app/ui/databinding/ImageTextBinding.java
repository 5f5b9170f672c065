package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/**
 * Binding of R.layout.t_e, one picture of the photo history (the picture and the time it was taken),
 * written by hand: the data-binding compiler does not run in this build. The app's binder mapper makes it.
 */
public class ImageTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding(Object component, View root) {
        super(component, root, 0);
        this.icon = root.findViewById(R.id.screens2_history_image);
        this.label = root.findViewById(R.id.screens2_history_time);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
