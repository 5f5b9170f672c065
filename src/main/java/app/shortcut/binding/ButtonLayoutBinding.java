/*
 * Abstract binding for layout qxj that exposes five views as public final fields set by the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with that same
 * layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that has already been inflated.
 */
package app.shortcut.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.widget.view.CustomView;
import com.qhx.ssewm.R;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CustomView customView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * Stores the views a subclass resolved from the inflated tree. _localFieldCount is handed to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    public ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomView customView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView iconImage, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customView = customView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }
    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both inflate paths share one implementation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the new view is added to root depends on attachToRoot; root may be null.
        return ViewDataBinding.<ButtonLayoutBinding>inflateInternal(inflater, R.layout.qxj, root, attachToRoot, component);
    }
    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false inflates the layout without attaching it to any parent.
        return ViewDataBinding.<ButtonLayoutBinding>inflateInternal(inflater, R.layout.qxj, null, false, component);
    }
    public static ButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the binding machinery for the binding of layout qxj on this view, then casts the
        // result to this type.
        return (ButtonLayoutBinding)bind(component, view, R.layout.qxj);
    }
}
