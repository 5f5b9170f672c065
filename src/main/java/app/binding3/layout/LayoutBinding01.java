package app.binding3.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.base.RootOnlyBinding;

/** Binding of layout y2w.xml: its root binds no views or variables. */
public class LayoutBinding01 extends RootOnlyBinding {

    public LayoutBinding01(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, FrameLayout.class);
    }
}
