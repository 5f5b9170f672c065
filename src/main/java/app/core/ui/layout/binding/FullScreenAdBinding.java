package app.core.ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/** Binding of layout hxq.xml, the full-screen ad page: the ad container under a cover view (the form that the data-binding compiler generates). */
public class FullScreenAdBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View coverView;

    public FullScreenAdBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.s2_ad_container);
        this.coverView = root.findViewById(R.id.s2_cover);
        setRootTag(root);
    }

    @NonNull
    public static FullScreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FullScreenAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hxq, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
