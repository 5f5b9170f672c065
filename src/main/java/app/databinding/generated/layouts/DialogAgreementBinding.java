package app.databinding.generated.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.base.LookupBinding;

import com.qhx.ssewm.R;

import app.dialog.agreement.AgreementViewModel;

/** Binding of R.layout.screens2_dialog_agreement (written by hand: the data-binding compiler does not run in this build). */
public class DialogAgreementBinding extends LookupBinding {
    public final android.widget.TextView agreementText;
    public final androidx.recyclerview.widget.RecyclerView clauseRecycler;
    public final androidx.recyclerview.widget.RecyclerView summaryRecycler;
    public final android.widget.CheckBox agreeCheckBox;
    public final android.widget.Button agreeButton;
    public final android.widget.Button declineButton;
    private AgreementViewModel viewModel;

    public DialogAgreementBinding(View root) {
        super(root);
        setRootTag(root);
        this.agreementText = root.findViewById(R.id.screens2_agreement_text);
        this.clauseRecycler = root.findViewById(R.id.screens2_clause_list);
        this.summaryRecycler = root.findViewById(R.id.screens2_summary_list);
        this.agreeCheckBox = root.findViewById(R.id.screens2_agree_check);
        this.agreeButton = root.findViewById(R.id.screens2_agree_button);
        this.declineButton = root.findViewById(R.id.screens2_decline_button);
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_dialog_agreement, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogAgreementBinding(root);
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater) {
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
            agreementText.setText(viewModel.getUserAgreementText().getValue());
        }
    }
}
