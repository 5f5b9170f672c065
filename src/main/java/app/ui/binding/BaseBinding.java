package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui.ToggleViewModel;

/** The binding base of layout um7.xml, a titled list (the form that the data-binding compiler generates; its impl is {@link RecyclerFlowBinding}). */
public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final TextView mboundView1;

    @Nullable
    protected CharSequence text;
    @Nullable
    protected ToggleViewModel viewModel;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            Flow flow, ConstraintLayout layoutContainer, TextView mboundView1) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.flow = flow;
        this.layoutContainer = layoutContainer;
        this.mboundView1 = mboundView1;
    }

    public abstract void setText(@Nullable CharSequence text);

    public abstract void setViewModel(@Nullable ToggleViewModel viewModel);
}
