/*
 * Concrete binding for the fxh layout; its only mapped view is a root LinearLayout, and it has no
 * variables or observed fields. The constructor maps the view tree, clears the root's tag, records
 * the root tag and marks everything dirty. After that, dirtyFlags tracks whether a rebind is
 * pending until executeBindings clears it.
 */
package app.ui.binding.main.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainLayoutBinding
extends MainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public MainLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings with a count of 1 and no includes or view-id map yields a single slot, the
        // root view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, INCLUDES, VIEW_IDS));
    }

    private MainLayoutBinding(DataBindingComponent dataBindingComponent, View parent, Object[] boundViews) {
        super(dataBindingComponent, parent, 0);
        this.rootLayout = (LinearLayout) boundViews[0];
        // The tag is cleared only after mapBindings has already read it.
        this.rootLayout.setTag(null);
        this.setRootTag(parent);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 1 makes hasPendingBindings return true until executeBindings resets it to
            // 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any variableId, though no value is stored.
        return true;
    }
}
