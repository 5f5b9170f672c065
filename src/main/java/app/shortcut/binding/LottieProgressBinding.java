/*
 * Abstract binding for layout id7 that exposes a Lottie animation view, a progress bar, a
 * constraint Group and a title text as final fields. The inflate overloads all route to
 * inflateInternal with layout id7. The overloads without a component argument fill in the default
 * component from DataBindingUtil. bind attaches to a view that is already inflated.
 */
package app.shortcut.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qhx.ssewm.R;

public abstract class LottieProgressBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Receives the four views already located by the concrete subclass and keeps them for callers.
     */
    public LottieProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ProgressBar progressBar, Group group, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.group = group;
        this.titleText = titleText;
    }
    @NonNull
    public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so both overloads share the inflateInternal call below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true.
        return ViewDataBinding.<LottieProgressBinding>inflateInternal(inflater, R.layout.id7, root, attachToRoot, component);
    }
    @NonNull
    public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false produces a detached view tree.
        return ViewDataBinding.<LottieProgressBinding>inflateInternal(inflater, R.layout.id7, null, false, component);
    }
    public static LottieProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LottieProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves a binding for the view through layout id id7 and casts it to this type.
        return (LottieProgressBinding)bind(component, view, R.layout.id7);
    }
}
