package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

/** Binding of layout screens2_sheet.xml, ActionSheetFragment's sheet: a panel holding the ad container, and a cancel button (the form that the data-binding compiler generates). */
public class SheetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Button cancelButton;

    public SheetBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.panel = root.findViewById(R.id.s2_sheet_panel);
        this.container = root.findViewById(R.id.s2_container);
        this.cancelButton = root.findViewById(R.id.s2_sheet_cancel);
        setRootTag(root);
    }

    @NonNull
    public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screens2_sheet, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
