/*
 * Stands for the Kuaishou ad SDK's dialog content (com.kwad.components.core.dialog.DialogContentView), an SDK internal
 * not in this tree: the view of an ad dialog, holding the tip card page (the SDK's DownloadTipCardPage, bound to the
 * dialog, its parameters and ad while the view is attached) in a web view.
 */
package com.kwad.components.core.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.R;
import com.kwad.sdk.core.webview.KsAdWebView;

public class DialogContentView extends FrameLayout {
    private ChangeListener changeListener;
    private final DownloadTipCardPage page = new DownloadTipCardPage();

    public interface ChangeListener {
        void onCloseRequested();
    }

    public DialogContentView(Context context, AdDialog dialog, AdDialog.Params params) {
        super(context);
        KsAdWebView webView = new KsAdWebView(context, null);
        webView.setId(R.id.ksad_download_tips_web_card_webView);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TipCardBase.TipContext tipContext = new TipCardBase.TipContext();
        tipContext.dialog = dialog;
        tipContext.params = params;
        tipContext.mAdTemplate = params.adTemplate;
        tipContext.mRootContainer = this;
        page.create(this);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                page.bind(tipContext);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                page.unbind();
                page.destroy();
            }
        });
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
