/*
 * Gives typed access to the three views of the R.layout.wmr screen layout: a BottomNavigationView,
 * the ConstraintLayout root and a ViewPager. The static inflate and bind factories call
 * ViewDataBinding with this layout id and cast the result, so whatever binding is built for that
 * layout must extend this class. Factories without a component argument use DataBindingUtil's
 * default component.
 */
package app.binding.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qhx.ssewm.R;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * Holds the layout's ConstraintLayout root as a typed field, separate from the plain View that
     * ViewDataBinding keeps as its root.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The root argument goes to ViewDataBinding while root1 is stored in the root field, so
     * callers pass the same view twice in that order.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomNav, ConstraintLayout root1, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNav = bottomNav;
        this.root = root1;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (MainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wmr, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the caller has to add the returned root
        // to a container.
        return (MainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wmr, null, false, bindingComponent);
    }

    public static MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.wmr);
    }
}
