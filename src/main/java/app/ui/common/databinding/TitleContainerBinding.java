package app.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.navigation.databinding.ToolbarWebBinding;

import com.qhx.ssewm.R;

/** Binding of layout fwf.xml, ContainerTitleActivity's page: a title bar above the fragment container (the form that the data-binding compiler generates). */
public class TitleContainerBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarWebBinding toolbarBinding;
    @NonNull
    public final FrameLayout container;

    public TitleContainerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.toolbarBinding = new ToolbarWebBinding(root.findViewById(R.id.s2_title_bar));
        this.container = root.findViewById(R.id.s2_container);
        setRootTag(root);
    }

    @NonNull
    public static TitleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (TitleContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fwf, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleContainerBinding inflate(@NonNull LayoutInflater inflater) {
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
