/*
 * Concrete binding for R.layout.etl, with no variables and no bound expressions. The public
 * constructor collects the layout's views with mapBindings into a six-slot array, with the root in
 * slot 0 and the five views with ids in slots 1 to 5 as listed in sViewsWithIds. It then hands
 * them to the parent constructor. The dirty flag is guarded by synchronizing on this:
 * invalidateAll sets it and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public class ButtonPanelBindingImpl extends ButtonPanelBinding  {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;

 @Nullable
 private static final SparseIntArray sViewsWithIds;
 static {
   sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots in the bindings array; slot 0 is left for the root layout.
    sViewsWithIds.put(R.id.sgx,1);
    sViewsWithIds.put(R.id.tnj,2);
    sViewsWithIds.put(R.id.line,3);
    sViewsWithIds.put(R.id.tft,4);
    sViewsWithIds.put(R.id.zv0,5);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ButtonPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 6 is the root plus the five ids above; mapBindings puts each found view in its
    // numbered slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order runs against field order: firstButton takes slot 5 (id zv0) and messageText takes
    // slot 1 (id sgx).
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[4]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set, because nothing else can become dirty.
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
    boolean variableSet = true;
        // Reports true for any id without storing the value.
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never causes a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to update; clearing the flags is what makes hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
