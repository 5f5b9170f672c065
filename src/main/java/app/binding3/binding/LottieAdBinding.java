package app.binding3.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.qhx.ssewm.R;

/** Binding of layout zuk.xml, the native ad with a looping animation that LottieAdViewHolder renders (the form that the data-binding compiler generates). */
public class LottieAdBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final FrameLayout mediaContainer;

    public LottieAdBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.lottieView = root.findViewById(R.id.s2_ad_lottie);
        this.titleView = root.findViewById(R.id.s2_ad_title);
        this.descView = root.findViewById(R.id.s2_ad_desc);
        this.iconView = root.findViewById(R.id.s2_ad_icon);
        this.logoView = root.findViewById(R.id.s2_ad_logo);
        this.closeView = root.findViewById(R.id.s2_ad_close);
        this.mediaContainer = root.findViewById(R.id.s2_ad_media);
        setRootTag(root);
    }

    @NonNull
    public static LottieAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LottieAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zuk, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieAdBinding inflate(@NonNull LayoutInflater inflater) {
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
