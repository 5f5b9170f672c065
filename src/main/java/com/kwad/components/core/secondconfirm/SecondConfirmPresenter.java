/*
 * Fills the second-confirm message according to confirmTipType and handles the ensure and cancel
 * buttons. onCreate looks up the three views that onBindView and onClick use, so it must run
 * before them. Every click marks the result handled and dismisses the dialog, then reports an
 * action for the button pressed.
 */
package com.kwad.components.core.secondconfirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.view.util.ViewUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class SecondConfirmPresenter extends ConfirmPageBase implements View.OnClickListener {
	private TextView contentView;
	private TextView ensureButton;
	private TextView cancelButton;

	@Override
	@SuppressLint("")
	public final void onBindView() {
		super.onBindView();
		// Type 1 appends the app name to a prefix, and type 2 uses fixed text; any other type
		// leaves the text from the layout.
		if (confirmContext.adResultData.getConfirmTipType() == 1) {
			contentView.setText(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 90)).append(AdInfoUtils.getRealAppNameOrDefault(mAdInfo)).toString());
		} else if (confirmContext.adResultData.getConfirmTipType() == 2) {
			contentView.setText(StringDecodeKt.decodeString(new byte[]{}, 146));
		}
		// 为确认和取消按钮绑定点击监听
		ViewUtils.bindClickListener(this, ensureButton, cancelButton);
	}

	@Override
	public final void onClick(View view) {
		// These two steps run for any click, before the branch. Only the ensure button also passes
		// the result on as an ad click.
		confirmContext.adResultData.setConfirmHandled(true);
		confirmContext.dialogFragment.dismiss();
		if (view == ensureButton) {
			com.kwad.components.core.page.launch.AdEventCenter.handleAdClick(confirmContext.adResultData);
			AdLog.reportAction(confirmContext.adResultData.getAdTemplate(), 230);
		} else if (view == cancelButton) {
			AdLog.reportAction(confirmContext.adResultData.getAdTemplate(), 231);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
		ensureButton = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
		cancelButton = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
	}
}
