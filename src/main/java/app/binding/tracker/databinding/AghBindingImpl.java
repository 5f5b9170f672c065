package app.binding.tracker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.base.RootOnlyBinding;

/** Binding of layout agh.xml: its root binds no views or variables. */
public class AghBindingImpl extends RootOnlyBinding {

    public AghBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, FrameLayout.class);
    }
}
