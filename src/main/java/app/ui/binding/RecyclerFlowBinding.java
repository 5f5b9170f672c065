/*
 * Data binding for a layout with a RecyclerView, a Flow, a container and a TextView. Only the text
 * variable reaches a view. Dirty bit 0x2 marks a text change and 0x4 marks invalidateAll, and
 * executeBindings pushes the text when either is set. The view model is stored but sets no bit and
 * requests no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qhx.ssewm.R;

import app.binding.state.StateCodes;
import app.assets.ui.ToggleViewModel;

public class RecyclerFlowBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slot 0 is the root and slot 1 is the bound
     * TextView, so mapBindings needs 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.layout_container, 3);
        sViewsWithIds.put(R.id.flow, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RecyclerFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Flow) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapping has found these views.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs come from StateCodes: STATE_CLOSED carries the view model and STATE_DONE
        // carries the text. Any other ID returns false.
        if (StateCodes.STATE_CLOSED == variableId) {
            setViewModel((ToggleViewModel) variable);
        }
        else if (StateCodes.STATE_DONE == variableId) {
            setText((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable CharSequence Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(StateCodes.STATE_DONE);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToggleViewModel ViewModel) {
        // Sets no dirty bit, so this alone does not trigger executeBindings.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so a setText that runs after the
            // snapshot sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        CharSequence text = this.text;
        // 0x6 is 0x2 | 0x4. For example, after setText the flags are 0x2, the AND is nonzero, and
        // the text is applied.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
}
