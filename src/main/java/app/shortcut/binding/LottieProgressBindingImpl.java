/*
 * Concrete binding for layout id7. mapBindings walks the view tree once and fills a five-slot
 * array: slot 0 is the root ConstraintLayout, and slots 1 to 4 are the views listed in
 * sViewsWithIds. The constructor casts those slots into the superclass fields. It has no variables
 * and no observed fields, so its binding state is only the dirty-flag word. invalidateAll sets
 * that word and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.shortcut.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qhx.ssewm.R;

public class LottieProgressBindingImpl extends LottieProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array mapBindings fills; slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hcp, 1);
        sViewsWithIds.put(R.id.irm, 2);
        sViewsWithIds.put(R.id.eob, 3);
        sViewsWithIds.put(R.id.zk5, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LottieProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LottieProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed by type, so slot 4 (Group) precedes slot 3 (title text) in the
        // argument order. A local field count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (ProgressBar) bindings[2]
            , (Group) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag after mapping, then registers this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty, since no variables have their own bits.
                mDirtyFlags = 0x1L;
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
        // No variable is stored; the method returns true regardless of id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so executing bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
