package app.databinding.generated.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_item_tag (written by hand: the data-binding compiler does not run in this build). */
public class TagItemBinding extends LookupBinding {
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    private app.dialog.agreement.EmptyState item;

    public TagItemBinding(View root) {
        super(root);
        setRootTag(root);
        this.image = root.findViewById(R.id.screens2_tag_image);
        this.title = root.findViewById(R.id.screens2_tag_title);
        this.subtitle = root.findViewById(R.id.screens2_tag_subtitle);
    }

    public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_item_tag, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new TagItemBinding(root);
    }

    public static TagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setItem(app.dialog.agreement.EmptyState item) {
        this.item = item;
        invalidateAll();
    }

    public app.dialog.agreement.EmptyState getItem() {
        return item;
    }

    @Override
    protected void executeBindings() {
        if (item != null) {
            if (item.getImageRes() != 0) {
                image.setImageResource(item.getImageRes());
            }
            title.setText(item.getTitle());
            subtitle.setText(item.getSubtitle());
        }
    }
}
