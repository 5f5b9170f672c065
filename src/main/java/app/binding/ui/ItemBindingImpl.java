/*
 * Concrete binding for the list-item layout: it finds the layout's views once, passes them to
 * ItemBinding and tracks a single dirty flag. No variables or observable fields are bound, so a
 * rebind only clears that flag.
 */
package app.binding.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public class ItemBindingImpl extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array that mapBindings fills; slot 0 is
        // kept for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aza, 1);
        sViewsWithIds.put(R.id.ndy, 2);
        sViewsWithIds.put(R.id.rxo, 3);
        sViewsWithIds.put(R.id.s4s, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit is set, and the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks for 5 slots, the root plus the four ids above, and hands the filled array to the
     * private constructor.
     */
    public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; clearing the flag is what makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot order follows sViewsWithIds: for example, the view with id rxo lands in slot 3 and
        // becomes subtitle, and ndy in slot 2 becomes title.
        super(
              bindingComponent,
              root,
              0,
              (android.widget.TextView) bindings[3],
              (android.view.View) bindings[4],
              (android.widget.ImageView) bindings[1],
              (android.widget.TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has already read it; setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
