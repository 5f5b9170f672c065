/*
 * Abstract binding type for the fxh layout, with static factories that either bind an existing
 * view or inflate the layout. The default variants pass DataBindingUtil's default component to the
 * component-taking variants, which call ViewDataBinding.bind or inflateInternal with R.layout.fxh.
 * Every result is cast to MainBinding, so the mapper registered for that layout must produce a
 * MainBinding subclass such as MainLayoutBinding.
 */
package app.ui.binding.main.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public abstract class MainBinding
extends ViewDataBinding {
    public MainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Deprecated
    public static MainBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fxh);
    }

    public static MainBinding bindDefault(@NonNull View view) {
        return MainBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return MainBinding.inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (MainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fxh, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static MainBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return MainBinding.inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (MainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fxh, null, false, bindingComponent);
    }
}
