package app.core.charge.data.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/** Binding of layout screens2_fragment_container.xml, FragmentContainerActivity's page (its fragment goes over the content; the form that the data-binding compiler generates). */
public class Screens2FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public Screens2FragmentContainerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.s2_container);
        setRootTag(root);
    }

    @NonNull
    public static Screens2FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (Screens2FragmentContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screens2_fragment_container, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Screens2FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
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
