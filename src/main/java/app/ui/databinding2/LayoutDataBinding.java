/*
 * Abstract binding for layout fi3 that holds its image, container and title views and offers
 * factory methods to create it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. The overloads without
 * a component use DataBindingUtil's default component, and a concrete subclass supplies the three
 * views to the constructor.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public abstract class LayoutDataBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView titleText;

    public LayoutDataBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageView
            , android.widget.LinearLayout containerLayout
            , android.widget.TextView titleText
    ) {
        // localFieldCount is how many observable fields the subclass tracks;
        // ConstraintLayoutBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static LayoutDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root.
        return ((LayoutDataBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fi3, root, attachToRoot, component));
    }
    @NonNull
    public static LayoutDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated unattached.
        return ((LayoutDataBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fi3, null, false, component));
    }
    public static LayoutDataBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the static ViewDataBinding.bind for layout fi3 is cast to this type.
        return (LayoutDataBinding)bind(component, view, R.layout.fi3);
    }
}
