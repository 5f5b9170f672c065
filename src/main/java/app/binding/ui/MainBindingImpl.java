/*
 * Concrete binding for the main screen layout: it finds the pager and the bottom navigation by id,
 * passes them with the root to MainBinding and keeps one dirty flag. With no variables or observed
 * fields, rebinding only clears that flag.
 */
package app.binding.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // vdi fills slot 1, the ViewPager, and scl fills slot 2, the BottomNavigationView; slot 0
        // holds the root, which is why mapBindings asks for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vdi, 1);
        sViewsWithIds.put(R.id.scl, 2);
    }

    /**
     * All bits are set at start, so hasPendingBindings stays true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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

    private MainBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
              bindingComponent,
              root,
              0,
              (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
              (androidx.viewpager.widget.ViewPager) bindings[1]);
        // this.root is the ConstraintLayout field, not the constructor's View parameter; its
        // layout tag is cleared only after mapBindings has read it.
        this.root.setTag(null);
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
