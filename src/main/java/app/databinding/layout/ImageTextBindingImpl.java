/*
 * Concrete binding for R.layout.dzm, with no variables or expressions. The public constructor maps
 * the layout into a three-slot array: the root in slot 0, the view with id xp8 in slot 1 and the
 * view with id mn6 in slot 2. It passes slots 1 and 2 to the parent as image and text. A single
 * dirty flag is guarded by synchronizing on this: invalidateAll sets bit 0 and requests a rebind,
 * and executeBindings only clears it.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public class ImageTextBindingImpl extends ImageTextBinding  {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes;

 @Nullable
 private static final SparseIntArray sViewsWithIds;
 static {
   sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Slot numbers here decide which cast below receives each view.
    sViewsWithIds.put(R.id.xp8,1);
    sViewsWithIds.put(R.id.mn6,2);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 is the root plus the two ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (xp8) must be an ImageView and slot 2 (mn6) a TextView, or these casts throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // After its tag is cleared, the root is tagged with this binding so the binding can be found
    // from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, since nothing else can become dirty.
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
    // Any id is accepted and reported as set, and nothing is stored.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change triggers a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole update; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
