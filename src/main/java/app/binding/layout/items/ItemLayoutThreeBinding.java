package app.binding.layout.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.base.RootOnlyBinding;

/** Binding of layout jeq.xml: its root binds no views or variables. */
public class ItemLayoutThreeBinding extends RootOnlyBinding {

    public ItemLayoutThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, FrameLayout.class);
    }
}
