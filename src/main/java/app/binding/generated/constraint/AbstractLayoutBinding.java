/*
 * Base binding for the du4 layout that keeps two TextView references set in its constructor. It
 * offers a static inflate that goes through the data binding machinery. Subclasses such as
 * ConstraintLayoutBinding pass in the views they found in the inflated tree.
 */
package app.binding.generated.constraint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    public AbstractLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView textFirst, TextView textSecond, TextView txtView1, TextView txtView2) {
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * inflateInternal with the default component returns whatever binding the registered mappers
     * build for du4; the cast requires that result to be an AbstractLayoutBinding subclass.
     */
    @NonNull
    public static AbstractLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (AbstractLayoutBinding)inflateInternal(inflater, R.layout.du4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
