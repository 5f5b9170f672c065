/*
 * Abstract binding for the R.layout.etl layout that exposes two buttons, a separator view and two
 * text views as final fields. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component, and the
 * concrete object for this layout comes from the mapper that pairs R.layout.etl with
 * ButtonPanelBindingImpl.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qhx.ssewm.R;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Keeps the views that the subclass found in the layout; _localFieldCount goes straight to
   * ViewDataBinding as the count of observed fields.
   */
  public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, View separator, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.separator = separator;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
    // root only supplies layout params.
    return ViewDataBinding.<ButtonPanelBinding>inflateInternal(inflater, R.layout.etl, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout params.
    return ViewDataBinding.<ButtonPanelBinding>inflateInternal(inflater, R.layout.etl, null, false, component);
  }

  public static ButtonPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold the R.layout.etl hierarchy, because the layout id is what the
    // mapper uses to pick the implementation class.
    return (ButtonPanelBinding)ViewDataBinding.<ButtonPanelBinding>bind(component, view, R.layout.etl);
  }
}
