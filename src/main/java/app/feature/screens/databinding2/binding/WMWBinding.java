package app.feature.screens.databinding2.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.base.LookupBinding;

/**
 * The binding of layout wmw that the module's mapper hands out (what the data-binding compiler makes from the
 * layout). The layout's views are not known (its file is not in the tree), so it holds the root only.
 */
public class WMWBinding extends LookupBinding {
    public WMWBinding(DataBindingComponent component, View root) {
        super(root);
    }
}
