/*
 * Abstract binding for the R.layout.dzm layout that exposes one ImageView and one TextView as
 * final fields. The inflate overloads create the layout through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component, and the mapper pairs R.layout.dzm with ImageTextBindingImpl
 * to supply the concrete object.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Keeps the two views located by the subclass; _localFieldCount is passed through unchanged as
   * the number of observed fields.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only attached to when attachToRoot is true; otherwise it just supplies layout
    // params.
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.dzm, root, attachToRoot, component);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout params.
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.dzm, null, false, component);
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.dzm, because that id selects the implementation in the
    // mapper.
    return (ImageTextBinding)ViewDataBinding.<ImageTextBinding>bind(component, view, R.layout.dzm);
  }
}
