package ui.layout.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/**
 * Binding of layout s1_page_container.xml, the page that PageActivity shows a fragment in under a
 * title bar with a close button (the form that the data-binding compiler generates).
 */
public class PageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout container;

    public PageBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.closeView = root.findViewById(R.id.closeView);
        this.titleView = root.findViewById(R.id.titleView);
        this.container = root.findViewById(R.id.k81);
        setRootTag(root);
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.s1_page_container, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
}
