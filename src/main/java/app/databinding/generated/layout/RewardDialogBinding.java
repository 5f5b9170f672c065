package app.databinding.generated.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

import app.dialog.agreement.AgreementViewModel;

/** Binding of R.layout.screens2_reward_dialog (written by hand: the data-binding compiler does not run in this build). */
public class RewardDialogBinding extends LookupBinding {
    public final android.widget.TextView contentText;
    public final android.widget.TextView summaryText;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.Button animateButton;
    public final android.widget.Button dismissButton;
    private AgreementViewModel viewModel;

    public RewardDialogBinding(View root) {
        super(root);
        setRootTag(root);
        this.contentText = root.findViewById(R.id.screens2_reward_content);
        this.summaryText = root.findViewById(R.id.screens2_reward_summary);
        this.animationView = root.findViewById(R.id.screens2_reward_animation);
        this.animateButton = root.findViewById(R.id.screens2_reward_claim);
        this.dismissButton = root.findViewById(R.id.screens2_reward_dismiss);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_reward_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RewardDialogBinding(root);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater) {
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
            summaryText.setText(viewModel.getSummaryText().getValue());
        }
    }
}
