package app.binding.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What a binding written by hand in this build holds beside its views (the data-binding compiler does not
 * run here): it looks its views up itself, observes no fields and takes no variables through the generic
 * setter, and binds nothing unless it overrides executeBindings. Such bindings extend this.
 */
public abstract class LookupBinding extends ViewDataBinding {

    protected LookupBinding(View root) {
        super((Object) null, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
