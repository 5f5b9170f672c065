package app.databinding.generated.agreement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

import app.dialog.agreement.AgreementViewModel;

/** Binding of R.layout.screens2_agreement2 (written by hand: the data-binding compiler does not run in this build). */
public class AgreementBinding extends LookupBinding {
    public final android.widget.TextView privacyTextView;
    public final android.widget.TextView userAgreementView;
    public final android.widget.CheckBox checkBox;
    public final android.widget.Button agreeButton;
    public final android.widget.Button declineButton;
    private AgreementViewModel viewModel;

    public AgreementBinding(View root) {
        super(root);
        setRootTag(root);
        this.privacyTextView = root.findViewById(R.id.screens2_privacy_text);
        this.userAgreementView = root.findViewById(R.id.screens2_user_agreement_text);
        this.checkBox = root.findViewById(R.id.screens2_agreement2_check);
        this.agreeButton = root.findViewById(R.id.screens2_agreement2_agree);
        this.declineButton = root.findViewById(R.id.screens2_agreement2_decline);
    }

    public static AgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_agreement2, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AgreementBinding(root);
    }

    public static AgreementBinding inflate(LayoutInflater inflater) {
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
            privacyTextView.setText(viewModel.getPrivacyText().getValue());
            userAgreementView.setText(viewModel.getUserAgreementText().getValue());
        }
    }
}
