package app.databinding.generated.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_item_menu (written by hand: the data-binding compiler does not run in this build). */
public class ItemBinding extends LookupBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    private app.dialog.agreement.MenuItem item;

    public ItemBinding(View root) {
        super(root);
        setRootTag(root);
        this.icon = root.findViewById(R.id.screens2_item_icon);
        this.title = root.findViewById(R.id.screens2_item_title);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_item_menu, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemBinding(root);
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setItem(app.dialog.agreement.MenuItem item) {
        this.item = item;
        invalidateAll();
    }

    public app.dialog.agreement.MenuItem getItem() {
        return item;
    }

    @Override
    protected void executeBindings() {
        if (item != null) {
            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
        }
    }
}
