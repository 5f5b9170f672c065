package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The binding base of the one-text row (the form that the data-binding compiler generates; its impl is {@link SingleTextBinding}). */
public abstract class SingleTextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView tvText;

    protected SingleTextBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.tvText = tvText;
    }
}
