package app.databinding.generated.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

import app.dialog.agreement.AgreementViewModel;

/** Binding of R.layout.screens2_fragment_info (written by hand: the data-binding compiler does not run in this build). */
public class FragmentInfoBinding extends LookupBinding {
    public final android.widget.TextView contentText;
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;
    public final androidx.recyclerview.widget.RecyclerView tagRecycler;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.Button agreeButton;
    public final android.widget.Button declineButton;
    private AgreementViewModel viewModel;

    public FragmentInfoBinding(View root) {
        super(root);
        setRootTag(root);
        this.contentText = root.findViewById(R.id.screens2_info_content);
        this.itemRecycler = root.findViewById(R.id.screens2_info_items);
        this.tagRecycler = root.findViewById(R.id.screens2_info_tags);
        this.animationView = root.findViewById(R.id.screens2_info_animation);
        this.agreeButton = root.findViewById(R.id.screens2_info_agree);
        this.declineButton = root.findViewById(R.id.screens2_info_decline);
    }

    public static FragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_fragment_info, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentInfoBinding(root);
    }

    public static FragmentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setViewModel(AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public AgreementViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        if (viewModel != null) {
            contentText.setText(viewModel.getUserAgreementText().getValue());
        }
    }
}
