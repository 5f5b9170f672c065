/*
 * Binds a layout with a NestedScrollView root that has no variables or observable fields. The
 * public constructor maps the root's tagged views into a five-slot array through viewIdIndexes,
 * passes slots 1 to 4 to RecyclerLayoutBinding and keeps slot 0 as the root. Dirty state is one
 * long guarded by the instance lock: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qhx.ssewm.R;

public class NestedScrollBinding extends RecyclerLayoutBinding {
    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so these four ids fill slots 1 to 4 and mapBindings is
        // called with a size of 5.
        viewIdIndexes.put(R.id.acv, 1);
        viewIdIndexes.put(R.id.lwn, 2);
        viewIdIndexes.put(R.id.obu, 3);
        viewIdIndexes.put(R.id.ju5, 4);
    }

    @NonNull
    public final NestedScrollView rootScrollView;

    public long dirtyFlags = -1L;

    public NestedScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private NestedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume slot 3 holds a FrameLayout, slot 4 a RecyclerView, slot 2 a TextView
        // and slot 1 an AppCompatImageView; a mismatch with viewIdIndexes throws
        // ClassCastException.
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[3],
            (RecyclerView) bindings[4],
            (TextView) bindings[2],
            (AppCompatImageView) bindings[1]);

        rootScrollView = (NestedScrollView) bindings[0];
        // Clearing the layout tag and then calling setRootTag leaves this binding as the root's
        // tag.
        rootScrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starting at -1 makes a new binding report pending work until executeBindings runs.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only clears the flag.
            dirtyFlags = 0L;
        }
    }
}
