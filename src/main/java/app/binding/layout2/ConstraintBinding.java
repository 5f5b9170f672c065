/*
 * Binds a layout with a ConstraintLayout root that has no variables or observable fields. The
 * public constructor maps the root's tagged views into a six-slot array through viewIdIndexes,
 * passes slots 1 to 5 to LinearBinding and keeps slot 0 as the root. Dirty state is one long
 * guarded by the instance lock: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.qhx.ssewm.R;

public class ConstraintBinding extends LinearBinding {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slot 0 is kept for the root view, so these five ids take slots 1 to 5, and the array
        // size of 6 passed to mapBindings must cover the highest slot.
        viewIdIndexes.put(R.id.xe7, 1);
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(R.id.xoy, 3);
        viewIdIndexes.put(R.id.fcx, 4);
        viewIdIndexes.put(R.id.rkj, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills each slot from the view whose id is
        // listed in viewIdIndexes; the filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the slot holds that view type: slot 3 is the first TextView, slot 1
        // the LinearLayout, slot 5 and slot 2 the other TextViews, slot 4 the ImageView. Changing
        // viewIdIndexes without this order gives a ClassCastException.
        super(bindingComponent, root, 0,
            (TextView) bindings[3],
            (LinearLayout) bindings[1],
            (TextView) bindings[5],
            (ImageView) bindings[4],
            (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the layout tag and then calling setRootTag leaves this binding as the root's
        // tag, so the view can be traced back to it.
        rootLayout.setTag(null);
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
            // The field starts at -1, so a new binding reports pending work until executeBindings
            // sets it to 0.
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
            // There are no expressions to evaluate, so running the bindings only clears the flag.
            dirtyFlags = 0;
        }
    }
}
