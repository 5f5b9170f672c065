/*
 * Abstract base for the bindings of the cmz layout, whose inflate method inflates that layout
 * through ViewDataBinding with the default binding component and returns the binding the data
 * binding runtime creates for it.
 */
package app.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public abstract class LinearBinding extends ViewDataBinding {

    public LinearBinding(Object bindingComponent, View root, int localFieldCount,
                         TextView textView,
                         LinearLayout linearLayout,
                         TextView textView2,
                         ImageView imageView,
                         TextView textView3) {
        // Only the component, root and local field count reach ViewDataBinding; subclasses pass 0
        // because they observe no fields.
        super(bindingComponent, root, localFieldCount);

    }

    @NonNull
    public static LinearBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        // inflateInternal inflates the layout and asks the registered mappers for its binding; the
        // cast holds because LayoutBinderMapper maps cmz to ConstraintBinding, which extends this
        // class.
        return (LinearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cmz, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
