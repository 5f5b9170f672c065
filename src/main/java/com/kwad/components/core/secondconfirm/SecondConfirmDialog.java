/*
 * Shows a confirmation dialog for an ad reward builder that cannot be closed by an outside touch
 * or the back key. show stores the builder and activity; the framework then calls onCreateDialog,
 * which marks SecondConfirmManager as showing and reports a show event, and onCreateView, which
 * builds a SecondConfirmView. onDismiss marks the manager as dismissed, pairing with
 * onCreateDialog.
 */
package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.page.launch.AdEventCenter.AdRewardBuilder;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.adlog.AdLog;

import app.codec.strings.StringDecodeKt;

public final class SecondConfirmDialog extends ProxyDialogFragment {
	private AdRewardBuilder adResultData;
	private Activity mActivity;

	public static void show(Activity activity, AdRewardBuilder adRewardBuilder) {
		// A null activity or builder shows nothing. Both fields are set before show because the
		// later lifecycle callbacks read them.
		if (activity == null || adRewardBuilder == null) {
			return;
		}
		final SecondConfirmDialog secondConfirmDialog = new SecondConfirmDialog();
		secondConfirmDialog.adResultData = adRewardBuilder;
		secondConfirmDialog.mActivity = activity;
		secondConfirmDialog.show(activity.getFragmentManager(), StringDecodeKt.decodeString(new byte[]{}, 201));
	}

	@Override
	@NonNull
	public final Dialog onCreateDialog(Bundle bundle) {
		SecondConfirmManager.getInstance().markShowing();
		// adResultData is assigned only in show, so this dialog relies on being created through
		// show.
		AdLog.reportShow(adResultData.getAdTemplate(), 229, null);

		return super.onCreateDialog(bundle);
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		super.onDismiss(dialogInterface);
		SecondConfirmManager.getInstance().markDismissed();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
		// Color 0 gives a transparent window background, so only SecondConfirmView's own drawing
		// is visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// 拦截返回键
				if (keyCode == 4) {
					// Consuming the key keeps back from dismissing the dialog; every other key
					// returns false and is handled normally.
					return true;
				}
				return false;
			}
		});
		return new SecondConfirmView(mActivity, this, adResultData);
	}
}
