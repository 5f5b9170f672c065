/*
 * Abstract base for the bindings of the uzt layout: it exposes the layout's FrameLayout and
 * RecyclerView as final fields set by the constructor, and inflate builds the binding by inflating
 * that layout with the default binding component.
 */
package app.binding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qhx.ssewm.R;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    /**
     * Set from slot 3 of the mapped views when NestedScrollBinding is the subclass.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Set from slot 4 of the mapped views when NestedScrollBinding is the subclass.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 FrameLayout frameLayout,
                                 RecyclerView recyclerView,
                                 TextView textView,
                                 AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);

        // Callers reach the frame layout and recycler view through these two fields.
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // The cast holds because LayoutBinderMapper maps uzt to NestedScrollBinding, which extends
        // this class.
        return (RecyclerLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uzt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
