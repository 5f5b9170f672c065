/*
 * Builds and shows a reward dialog fragment on a Tachikoma dialog base, carrying the ad info and a
 * play duration into the web component it creates. newInstance copies the params into the fragment
 * and its argument bundle. show and showWithListener then attach listeners, display the fragment
 * through the activity's fragment manager and record it in a static weak reference. That reference
 * is the guard both show paths check, and onDestroy clears it so a later dialog can appear. The
 * play duration lives on the fragment and is pushed into the component whenever the component
 * exists, before or after initComponent runs.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogComponent;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.components.core.webview.tachikoma.listener.TachikomaCardListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

public final class RewardDialog extends TachikomaDialogFragment {
    /**
     * A non-null reference with a live referent means a dialog counts as showing; being weak, it
     * does not by itself keep the fragment from being collected.
     */
    private static WeakReference<RewardDialog> sCurrentDialog;
    private RewardAdInfo mAdInfo;
    /**
     * Kept on the fragment because the component may not exist yet when the duration arrives;
     * initComponent copies it across.
     */
    private long mPlayDuration;

    public static RewardDialog newInstance(RewardAdInfo rewardAdInfo, TachikomaDialogFragment.Params params) {
        RewardDialog rewardDialog = new RewardDialog();
        rewardDialog.mAdInfo = rewardAdInfo;
        rewardDialog.mAdResultData = params.getAdResultData();
        rewardDialog.mTemplateId = params.getTemplateId();
        rewardDialog.mDialogStyle = params.getDialogStyle();
        rewardDialog.mExtraData = params.getExtraData();
        Bundle bundle = new Bundle();
        // The template id is also put into the argument bundle, so it is stored with the
        // fragment's arguments as well as in the field.
        bundle.putString(NativeStringDecoder.decodeString(new byte[]{}, 251), params.getTemplateId());
        rewardDialog.setArguments(bundle);
        return rewardDialog;
    }

    /**
     * Returns null without showing when the activity is null or finishing, or when another dialog
     * is still tracked. The duration is applied only when positive, so zero or a negative value
     * leaves the fragment's current value, which starts at 0.
     */
    @Nullable
    public static RewardDialog show(RewardDialog rewardDialog, Activity activity, long playDuration, TachikomaCardListener cardListener, TachikomaDialogFragment.DialogListener dialogListener) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }
        rewardDialog.mCardListener = cardListener;
        rewardDialog.mDialogListener = dialogListener;
        rewardDialog.show(activity.getFragmentManager(), StringDecodeKt.decodeString(new byte[]{}, 116));
        if (playDuration > 0) {
            rewardDialog.setPlayDuration(playDuration);
        }
        // Recorded after showing so that isShowing rejects further show calls until this
        // fragment's onDestroy clears it.
        sCurrentDialog = new WeakReference<>(rewardDialog);
        return rewardDialog;
    }

    /**
     * Unlike show, this builds its own params from the ad info, takes a dismiss listener instead
     * of a dialog listener, and sets the duration even when it is zero or negative.
     */
    @Nullable
    public static RewardDialog showWithListener(RewardAdInfo rewardAdInfo, Activity activity, long playDuration, DialogInterface.OnDismissListener onDismissListener, TachikomaCardListener cardListener) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }
        TachikomaDialogFragment.Params params = new TachikomaDialogFragment.Params();
        params.setAdResultData(rewardAdInfo.mAdResultData);
        params.setTemplateId(AdInfoHelper.getDialogTemplateId(rewardAdInfo.mAdTemplate));
        RewardDialog dialog = newInstance(rewardAdInfo, params);
        dialog.mCardListener = cardListener;
        dialog.setOnDismissListener(onDismissListener);
        dialog.setPlayDuration(playDuration);
        dialog.show(activity.getFragmentManager(), StringDecodeKt.decodeString(new byte[]{}, 44));
        sCurrentDialog = new WeakReference<>(dialog);
        return dialog;
    }

    // Only one reward dialog may be shown at a time.
    private static boolean isShowing() {
        WeakReference<RewardDialog> weakReference = sCurrentDialog;
        return weakReference != null && weakReference.get() != null;
    }

    /**
     * If the component has not been created yet, only the field changes, and initComponent hands
     * the value over later.
     */
    private void setPlayDuration(long playDuration) {
        this.mPlayDuration = playDuration;
        TachikomaDialogComponent dialogComponent = this.mDialogComponent;
        if (dialogComponent != null) {
            dialogComponent.playDuration = playDuration;
        }
    }

    @Override
    public final TachikomaDialogPresenter createPresenter() {
        return new RewardDialogPresenter();
    }

    @Override
    public final TachikomaDialogComponent createComponent() {
        return new RewardWebComponent(this.mAdInfo);
    }

    @Override
    public final void initComponent() {
        super.initComponent();
        // Runs after super has created the component, so a duration set before creation still
        // reaches it.
        this.mDialogComponent.playDuration = this.mPlayDuration;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mAdInfo = null;
        // Clearing the static reference lets the next show call pass the isShowing check.
        sCurrentDialog = null;
    }
}
