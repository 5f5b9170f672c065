/*
 * Stands for the Kuaishou ad SDK's dialog content (com.kwad.components.core.dialog.DialogContentView), an SDK internal
 * not in this tree: the view of an ad dialog, the page at the dialog's url in a web view; a tap outside the page
 * asks the dialog to close.
 */
package com.kwad.components.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DialogContentView extends FrameLayout {
    private ChangeListener changeListener;

    public interface ChangeListener {
        void onCloseRequested();
    }

    public DialogContentView(Context context, AdDialog dialog, AdDialog.Params params) {
        super(context);
        WebView page = new WebView(context);
        LayoutParams pageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(page, pageParams);
        if (params != null && !TextUtils.isEmpty(params.url)) {
            page.loadUrl(params.url);
        }
        setOnClickListener(v -> {
            if (changeListener != null) {
                changeListener.onCloseRequested();
            }
        });
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
