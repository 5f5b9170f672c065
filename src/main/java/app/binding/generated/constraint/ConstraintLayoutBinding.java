/*
 * Binds the du4 layout by locating its views once through mapBindings and exposing the root
 * ConstraintLayout plus two TextViews via the base class. It declares no variables or observed
 * fields. Its dirty flag therefore only moves between invalidateAll, which sets it and asks for a
 * rebind, and executeBindings, which clears it.
 */
package app.binding.generated.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.qhx.ssewm.R;

public class ConstraintLayoutBinding extends AbstractLayoutBinding {

    // View ids mapped to their slot in the bindings array
    @Nullable
    public static final SparseIntArray idViewIndexes;

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout layoutRoot;

    static {
        // These ids fill slots 1 to 4; slot 0 of the bindings array holds the root view.
        idViewIndexes = new SparseIntArray();
        idViewIndexes.put(R.id.lmu, 1);
        idViewIndexes.put(R.id.ovo, 2);
        idViewIndexes.put(R.id.h_w, 3);
        idViewIndexes.put(R.id.ov5, 4);
    }
    public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root slot plus the four ids, so indexes 0 to 4 used below
        // are in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idViewIndexes));
    }
    private ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.h_w) becomes textFirst and slot 4 (R.id.ov5) becomes textSecond.
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
        this.layoutRoot = (ConstraintLayout)bindings[0];
        // Clears the root tag that AppBinderMapper compared before constructing this binding.
        this.layoutRoot.setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from the view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings read and write the same flag.
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int intValue) {
        // With a local field count of 0 no field is observed, so no change marks the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
