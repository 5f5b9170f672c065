/*
 * Attaches a full-size overlay view to the content area of the current Activity's window and later
 * removes it. attach records the listener and Activity, adds the OverlayView, registers an
 * activity lifecycle callback and reports onOverlayShown. The overlay is removed either through
 * onOverlayDismissed, which this host receives as the controller handed to the view, or when the
 * attached Activity is destroyed; both paths go through dismissOverlay. A window stored with
 * setWindowRef is shared by every instance and replaces the Activity's own window until
 * clearWindowRef runs.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

public final class OverlayHost implements OverlayController {
	private static WeakReference<Window> windowRef;
	private OverlayListener listener;
	private ViewGroup contentView;
	private OverlayView overlayView;
	private WeakReference<Activity> activityRef;
	/**
	 * Set only by dismissOverlay and never reset, so each host hides its overlay and calls
	 * onOverlayHidden at most once.
	 */
	private boolean dismissed = false;

	@Override
	public void onOverlayDismissed() {
		this.dismissOverlay();
	}

	/**
	 * Unregisters itself on the first Activity destroyed, whichever it is, but dismisses only when
	 * that Activity is the one attach stored.
	 */
	private final ActivityLifecycleListener<Activity> activityListener = new ActivityCallback() {

		@Override
		public final void onActivityDestroyed(Activity activity) {
			super.onActivityDestroyed(activity);
			ActivityLifecycleManager.getInstance().unregister(this);

			if (activity.equals(activityRef.get())) {
				dismissOverlay();
			}
		}
	};

	/**
	 * Notifies the listener, removes the view if attach got that far, and unregisters the
	 * callback. It relies on the listener being set, which attach does before any other step.
	 */
	private void dismissOverlay() {
		if (this.dismissed) return;
		this.dismissed = true;
		this.listener.onOverlayHidden();
		if (this.contentView != null && this.overlayView != null) {
			this.contentView.removeView(this.overlayView);
		}
		ActivityLifecycleManager.getInstance().unregister(this.activityListener);
	}

	public static void setWindowRef(Window window) {
		windowRef = new WeakReference<>(window);
	}

	public static void clearWindowRef() {
		if (windowRef != null) {
			windowRef.clear();
		}
		windowRef = null;
	}

	/**
	 * Returns false without adding anything when there is no current Activity, the Activity is
	 * finishing, or the window's content is not a ViewGroup. Any exception, including one from a
	 * stored window that has been collected, is logged and also gives false.
	 */
	public final boolean attach(AdTemplate tpl, OverlayListener listener) {
		try {
			this.listener = listener;
			Activity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
			if (activity == null || activity.isFinishing()) {
				Logger2.d(NativeStringDecoder.decode(new byte[]{}, 121), NativeStringDecoder.decode(new byte[]{}, 181) + activity);
				return false;
			}
			Window window = windowRef != null ? windowRef.get() : activity.getWindow();
			View content = window.getDecorView().findViewById(android.R.id.content);
			if (!(content instanceof ViewGroup)) return false;

			// activityRef is set before the callback is registered, because the callback compares
			// the destroyed Activity against it.
			this.activityRef = new WeakReference<>(activity);
			Context ctx = ContextHelper2.wrapContextIfNeed(activity);
			this.overlayView = new OverlayView(ctx, tpl, this);
			ActivityLifecycleManager.getInstance().register(this.activityListener);
			this.contentView = (ViewGroup) content;
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			);
			this.contentView.addView(this.overlayView, params);
			this.listener.onOverlayShown();
			return true;
		} catch (Throwable e) {
			Logger2.d(NativeStringDecoder.decode(new byte[]{}, 243), StringDecodeKt.decode(new byte[]{}, 232) + e);
			Logger2.printStackTrace(e);
			return false;
		}
	}
}
