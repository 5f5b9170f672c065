/*
 * Stands for the Kuaishou ad SDK's template dialog (com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment),
 * an SDK internal not in this tree: a platform DialogFragment holding the template card its presenter makes, with
 * the load answer, template id, style and extra data it is made with. No template engine runs here: the dialog's
 * view is an empty frame, its part (the component) is made, its presenter makes no card.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.core.webview.tachikoma.listener.TachikomaCardListener;
import com.kwad.sdk.core.response.model.AdResultData;

public abstract class TachikomaDialogFragment extends DialogFragment {
    protected AdResultData mAdResultData;
    protected String mTemplateId;
    protected int mDialogStyle;
    protected String mExtraData;
    protected TachikomaCardListener mCardListener;
    protected DialogListener mDialogListener;
    protected TachikomaDialogComponent mDialogComponent;
    private DialogInterface.OnDismissListener onDismissListener;

    public interface DialogListener {
    }

    public abstract TachikomaDialogPresenter createPresenter();

    public abstract TachikomaDialogComponent createComponent();

    public void initComponent() {
        mDialogComponent = createComponent();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public static final class Params {
        private AdResultData adResultData;
        private String templateId;
        private int dialogStyle;
        private String extraData;

        public AdResultData getAdResultData() {
            return adResultData;
        }

        public void setAdResultData(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public int getDialogStyle() {
            return dialogStyle;
        }

        public String getExtraData() {
            return extraData;
        }
    }
}
