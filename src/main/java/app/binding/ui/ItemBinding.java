/*
 * Gives typed access to the views of the R.layout.bwd list-item layout: two text views, an image
 * view and a divider view, each held in a final field set once by the constructor. The static
 * inflate and bind factories pass the work to ViewDataBinding and cast the result to this type, so
 * the concrete binding built for this layout must extend this class. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package app.binding.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * The dividerView argument becomes the divider field, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ItemBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitle, View dividerView, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.subtitle = subtitle;
        this.divider = dividerView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, the inflated root is returned unattached even when a parent
        // is given for its layout params.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (ItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bwd, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed and nothing is attached, so the caller has to add the returned root
        // to a container.
        return (ItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bwd, null, false, bindingComponent);
    }

    public static ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.bwd);
    }
}
