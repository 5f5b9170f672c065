package app.binding.mapper.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.base.RootOnlyBinding;

/** Binding of layout x3d.xml: its root binds no views or variables. */
public class PrimaryBindingImpl extends RootOnlyBinding {

    public PrimaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, FrameLayout.class);
    }
}
