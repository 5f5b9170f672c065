/*
 * Shows an ad dialog over an Activity, and showDialog refuses while the dialog it last created,
 * held in the static current field, is still showing. showDialog resolves the Activity behind the
 * context, dismisses any PopupManager popup, then builds, shows and reports the dialog. current is
 * cleared both on dismiss and when the window detaches, which lets the next showDialog proceed.
 * Callers assemble Params through Builder, and the content view built from those Params asks the
 * dialog to close through its change listener.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.SplashFullScreenPresenter;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.popup.manager.PopupManager;
import com.kwad.sdk.view.utils.ViewUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class AdDialog extends ProxyDialog {
	/**
	 * Dialog last created by showDialog. dismiss and onDetachedFromWindow reset it to null, and
	 * isAnyShowing and onStart read it.
	 */
	@Nullable  // 用于标记可以为 null，避免 NullPointerException
	private static AdDialog current;
	@NonNull   // 用于标记不能为 null，IDE 可利用它做静态检查
	private final Params params;
	private boolean closeOnBack = false;
	private DialogContentView contentView;

	/**
	 * Private, so showDialog is the only way to create the dialog; the listeners from Params
	 * become the dialog's own show and dismiss listeners.
	 */
	private AdDialog(Activity ctx, @NonNull Params params) {
		super(ctx);
		this.params = params;
		// 隐藏状态栏
		if (ViewUtils.isFullScreen(ctx)) {
			getWindow().addFlags(1024);
		}
		setOnShowListener(params.showListener);
		setOnDismissListener(params.dismissListener);
	}

	// 用于安全地判断当前是否有另一个 Dialog 正在显示，如果没有，就创建并显示新的对话框。
	public static boolean showDialog(Context context, Params params) {

		// 检查是否已有 AdDialog 正在显示，如果有则不再显示（避免重复显示）
		if (current != null && current.isShowing()) {
			return false;
		}

		// 检查传入的 context 是否为空，为空就无法创建 Dialog
		if (context == null) {
			return false;
		}

		// 找到 context 所属的 Activity（处理 ContextWrapper 的情况）
		Activity activity = ContextHelper2.findActivity(context);
		// 检查 Activity 是否有效（不能为空且不能处于关闭中）
		if (activity != null && !activity.isFinishing()) {

			// Any popup held by PopupManager is closed before the dialog is created.
			PopupManager.getInstance().dismiss();

			// A failure while creating or showing is logged, and the method then falls through to
			// return false.
			try {
				// 创建 AdDialog 实例（传入 Activity 和配置参数）
				current = new AdDialog(activity, params);
				// 显示这个 Dialog
				current.show();
				// 上报事件
				AdLog.reportAction(params.adTemplate, 86, null);
				return true; // 成功显示 Dialog
			} catch (Throwable e) {
				// 捕获异常
				Logger2.printStackTrace(e);
			}
		}
		return false; // 显示失败
	}

	public static boolean isAnyShowing() {
		if (current != null) {
			return current.isShowing();
		}
		return false;
	}

	public final boolean isCloseOnBack() {
		return closeOnBack;
	}

	/**
	 * Besides storing the flag, this dismisses the dialog right away, which also clears current.
	 */
	public final void setCloseOnBack(boolean closeOnBack) {
		this.closeOnBack = closeOnBack;
		this.dismiss();
	}

	@Override
	public final boolean isShowing() {
		return super.isShowing();
	}

	// Override the Dialog's onBackPressed() method to customize the back button behavior.
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AdLog.reportBackPressed(this.params.adTemplate);
	}

	// Called when the Dialog is detached from the window. The 'current' variable tracks the currently open Dialog.
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		current = null; // 重置当前 Dialog 引用
	}

	@Override
	public final int getLayoutId() {
		return 0;
	}

	@Override
	public final boolean isOverlayStyle() {
		return true;
	}

	/**
	 * Builds contentView, which onViewCreated uses without a null check, so this must run before
	 * it.
	 */
	@Override
	public final ViewGroup createContentView() {
		// Initialize the content view (DialogContentView) that will be displayed inside the dialog.
		contentView = new DialogContentView(mContext, this, this.params);
		return contentView;
	}

	@Override
	public final void onViewCreated(View view) {
		// Set a listener to handle events for the content view (e.g., dismissing the dialog).
		contentView.setChangeListener(new DialogContentView.ChangeListener() {
			@Override
			public void onCloseRequested() {
				dismiss();  // Dismiss the dialog when the action is triggered.
			}
		});
	}

	/**
	 * Clears the title of the dialog held in current, normally this one, because showDialog
	 * assigns current before calling show.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (current != null) {
			current.setTitle(null);
		}
	}

	@Override
	public void show() {
		// Shows the dialog, then looks up a platform dimension by name and applies the system UI
		// flags only if it resolves to a positive pixel size. A failure in the lookup is logged
		// and leaves the dialog shown; an exception from super.show is caught by the outer block.
		try {
			super.show();
			try {
				Context context = getContext();
				int size = 0;
				if (context != null) {
					Resources resources = getContext().getResources();
					if (resources != null) {
						int identifier = resources.getIdentifier(StringDecodeKt.decode(new byte[]{}, 253), NativeStringDecoder.decode(new byte[]{}, 43),
								StringDecodeKt.decode(new byte[]{}, 98));
						// getIdentifier returns 0 when the name is not found, which leaves size at
						// 0 and the flags unset.
						if (identifier > 0) {
							size = getContext().getResources().getDimensionPixelSize(identifier);
						}
					}
				}
				if (size > 0) {
					getWindow().getDecorView().setSystemUiVisibility(5382);// 隐藏导航栏
				}
			} catch (Throwable e) {
				Logger2.printStackTraceOnly(e);
				return;
			}
		} catch (Exception e) {
			Logger2.printStackTraceOnly(e);
		}
	}

	@Override
	public void dismiss() {
		// Clearing current here lets showDialog open a new dialog before this window has detached.
		super.dismiss();
		current = null; // 重置当前 Dialog 引用
	}

	// 静态内部类，不会隐式持有外部类的引用。
	public final static class Params {
		@Nullable
		public DialogInterface.OnShowListener showListener;
		@Nullable
		public DialogInterface.OnDismissListener dismissListener;
		public final AdTemplate adTemplate;
		public String url;

		/**
		 * Copies the builder's fields once, so later builder changes do not reach this Params.
		 */
		private Params(Builder builder) {
			this.adTemplate = Builder.getAdTemplate(builder);
			this.url = Builder.getUrl(builder);
			this.showListener = Builder.getShowListener(builder);
			this.dismissListener = Builder.getDismissListener(builder);
		}

	}

	/**
	 * Collects the values for Params; the static getters let the Params constructor read the
	 * fields exactly as they were set.
	 */
	public final static class Builder {
		private AdTemplate adTemplate;
		private String url;
		@Nullable
		private DialogInterface.OnShowListener showListener;
		@Nullable
		private DialogInterface.OnDismissListener dismissListener;

		public final Builder setUrl(String str) {
			this.url = str;
			return this;
		}

		public final Builder setAdTemplate(AdTemplate adTemplate) {
			this.adTemplate = adTemplate;
			return this;
		}

		public static AdTemplate getAdTemplate(Builder builder) {
			return builder.adTemplate;
		}

		public static String getUrl(Builder builder) {
			return builder.url;
		}

		public static DialogInterface.OnShowListener getShowListener(Builder builder) {
			return builder.showListener;
		}

		public static DialogInterface.OnDismissListener getDismissListener(Builder builder) {
			return builder.dismissListener;
		}

		public final Builder setShowListener(@Nullable DialogInterface.OnShowListener onShowListener) {
			this.showListener = onShowListener;
			return this;
		}

		public final Builder setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
			this.dismissListener = listener;
			return this;
		}

		public final Params build() {
			// 开启参数校验时，不允许空模板或空 URL
			if (SplashFullScreenPresenter.paramCheckEnabled) {
				if (this.adTemplate == null || TextUtils.isEmpty(this.url)) {
					throw new IllegalArgumentException(StringDecodeKt.decode(new byte[]{}, 134));
				}
			}
			return new Params(this);
		}
	}
}
