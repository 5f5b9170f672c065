package app.binding.fragment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.base.RootOnlyBinding;

/** Binding of layout lkf.xml: its root binds no views or variables. */
public class FragmentBindingImpl extends RootOnlyBinding {

    public FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, FrameLayout.class);
    }
}
