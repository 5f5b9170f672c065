package app.ui.tabs.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;
import com.ads.headline.TabPagerLayout;

/** Binding of layout tab_fragment.xml (the form that the data-binding compiler generates). */
public class TabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TabPagerLayout tabPager;

    public TabFragmentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.tabPager = root.findViewById(R.id.tabPager);
        setRootTag(root);
    }

    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (TabFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabFragmentBinding bind(@NonNull View view) {
        return (TabFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tab_fragment);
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
