// Stand-in for the Pangle SDK's own missing internals: opens what an ad click leads to (the ad's
// landing page, or its download link) in a browser activity (written from its callers in b/bridge).
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class ClickHandler {
    private ClickHandler() {
    }

    /** Opens the ad's landing page. */
    public static boolean open(Context context, AdModel2 ad) {
        return ad != null && open(context, ad.getTargetUrl());
    }

    /** Opens the given link, else the ad's landing page (the web page's "open in browser"). */
    public static boolean launch(Context context, AdModel2 ad, boolean newTask, String url) {
        return !TextUtils.isEmpty(url) ? open(context, url) : open(context, ad);
    }

    /** Opens a link; false when there is none or nothing can show it. */
    public static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** (for clickhandler.DeepLinkHandler) what the confirm dialog tells its caller. */
    public interface DialogListener {
        void onDialogCancel();

        void onDialogBtnNo();

        void onDialogBtnYes();
    }

    /** The confirm dialog before an app is opened: a plain alert with the two buttons. */
    public static void showConfirmDialog(Context context, String title, String appName, String message,
                                         String yesText, String noText, final DialogListener listener) {
        if (context == null || listener == null) {
            return;
        }
        new android.app.AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? appName : title)
                .setMessage(message)
                .setPositiveButton(yesText, (dialog, which) -> listener.onDialogBtnYes())
                .setNegativeButton(noText, (dialog, which) -> listener.onDialogBtnNo())
                .setOnCancelListener(dialog -> listener.onDialogCancel())
                .show();
    }

    /** (for feedback.action.AdActionController) hands an ad's landing data to the SDK's landing screen,
     * with or without its UGen page: there is no SDK landing screen here, nothing is shown. */
    public static void handleClick(Context context, int clickSource, String pageJson, String extra,
                                   DialogListener listener, AdModel2 ad) {
    }

    public static void handleClickWithRender(Context context, int clickSource, String pageJson, String extra,
                                             DialogListener listener,
                                             com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderListener renderListener,
                                             AdModel2 ad) {
    }
}
