/*
 * Stands for the Kuaishou ad SDK's self-rendered (native) ad (com.kwad.sdk.api.KsNativeAd), public API:
 * the ad's texts and images for the app's own template, and the click/show hook on the app's views.
 */
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd extends BaseKsAd {
    int MATERIAL_TYPE_UNKNOWN = 0;
    int MATERIAL_TYPE_VIDEO = 1;
    int MATERIAL_TYPE_SINGLE_IMAGE = 2;

    String getAdDescription();

    String getAppName();

    String getAppIconUrl();

    String getActionDescription();

    String getAdSource();

    int getMaterialType();

    List<KsImage> getImageList();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        default boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener listener) {
            return false;
        }

        default void onDownloadTipsDialogShow() {
        }

        default void onDownloadTipsDialogDismiss() {
        }
    }
}
