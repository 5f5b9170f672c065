/*
 * Plays an ad video only while the view is attached and visible on screen. Attaching, or ending a
 * temporary detach, calls resumeWork, which starts a message loop. The loop checks visibility
 * every 500 ms: when the view is visible it calls startPlayback, and when it is not it calls
 * onInvisible. Detaching, or starting a temporary detach, calls pauseWork, which stops the loop
 * and then either releases or pauses the player. The paused flag keeps these two paths strictly
 * alternating. startPlayback chooses between an error, starting, restarting or showing a play
 * button, based on player state, network and play flags.
 */
package com.kwad.components.ad.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.BaseAdVideoView;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ViewVisibilityUtils;
import com.kwad.sdk.utils.WeakHandler;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

@SuppressLint({"ViewConstructor"})
public final class AdVideoView extends BaseAdVideoView implements WeakHandler.MessageCallback {
  private View view;
  private boolean started;
  private final WeakHandler handler = new WeakHandler(this);
  // Starts true, so the first attach counts as a change from paused and starts the loop.
  private final AtomicBoolean paused = new AtomicBoolean(true);
  // When true, a detach releases the player instead of only pausing it.
  private boolean releaseOnDetach = true;
  private final KsAdVideoPlayConfig playConfig;

  public AdVideoView(Context context, AdTemplate adTemplate, @NonNull AdVideoPlayerView playerView, KsAdVideoPlayConfig ksAdVideoPlayConfig) {
    super(context, adTemplate, playerView);
    this.view = this;
    this.playConfig = ksAdVideoPlayConfig;
  }

  private void resumeWork() {
    // getAndSet lets only the change from paused to running send the first message, so a repeated
    // attach cannot start a second loop.
    if (this.paused.getAndSet(false)) {
      Logger2.i(NativeStringDecoder.decodeString(new byte[]{}, 62), NativeStringDecoder.decodeString(new byte[]{}, 112));
      handler.sendEmptyMessage(1);
    }
  }

  private void pauseWork() {
    if (!this.paused.getAndSet(true)) {
      Logger2.i(NativeStringDecoder.decodeString(new byte[]{}, 55), StringDecodeKt.decodeString(new byte[]{}, 128));
      // Clearing every queued message ends the loop; without this the loop would keep running
      // after detach.
      this.handler.removeCallbacksAndMessages(null);
      if (this.releaseOnDetach) {
        this.release();
      } else {
        this.videoPlayer.pause();
      }

    }
  }

  // Decides auto-play from the config first and from the ad second. Video auto-play type 1 needs
  // any network, type 2 needs Wi-Fi, and type 3 never auto-plays. With any other type and a
  // non-zero data-flow value, the data-flow flag chooses between any network and Wi-Fi only. For
  // example, type 0 with data-flow value 0 falls through to the ad's own settings, as does any
  // config that is not a KSAdVideoPlayConfigImpl.
  private boolean shouldAutoPlay() {
    if (this.playConfig instanceof KSAdVideoPlayConfigImpl) {
      KSAdVideoPlayConfigImpl ksAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl)this.playConfig;
      if (ksAdVideoPlayConfigImpl.getVideoAutoPlayType() == 1) {
        return NetworkUtils.isNetworkConnected(this.mContext);
      }

      if (ksAdVideoPlayConfigImpl.getVideoAutoPlayType() == 2) {
        return NetworkUtils.isWifiConnected(this.mContext);
      }

      if (ksAdVideoPlayConfigImpl.getVideoAutoPlayType() == 3) {
        return false;
      }

      if (ksAdVideoPlayConfigImpl.getDataFlowAutoStartValue() != 0) {
        if (ksAdVideoPlayConfigImpl.isDataFlowAutoStart()) {
          return NetworkUtils.isNetworkConnected(this.mContext);
        }

        return NetworkUtils.isWifiConnected(this.mContext);
      }
    }

    // Fall back to the ad's own auto-play setting
    if (AdInfoUtils.isBannerAutoPlayDefault(this.mAdInfo)) {
      return NetworkUtils.isNetworkConnected(this.mContext);
    } else {
      // An ad that is neither default nor always auto-play returns false.
      return AdInfoUtils.isBannerAutoPlayAlways(this.mAdInfo) ? NetworkUtils.isWifiConnected(this.mContext) : false;
    }
  }

  @Override
  public final void handleMessage(Message message) {
    // Returns before rescheduling, so once forcePlay is set the loop stops.
    if (forcePlay) {
      return;
    }
    if (message.what == 1) {
      // Poll the view's visibility while attached
      if (ViewVisibilityUtils.isVisible(view, 30)) {
        // startPlayback is called only while started is false.
        if (!started) {
          startPlayback();
        }
      } else {
        onInvisible();
      }

      // Reschedules itself, so the loop keeps going until pauseWork clears the queue or forcePlay
      // is set.
      handler.sendEmptyMessageDelayed(1, 500L);
    }

  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    Logger2.i(StringDecodeKt.decodeString(new byte[]{}, 128), NativeStringDecoder.decodeString(new byte[]{}, 144));
    resumeWork();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Logger2.i(StringDecodeKt.decodeString(new byte[]{}, 98), StringDecodeKt.decodeString(new byte[]{}, 24));
    pauseWork();
  }

  @Override
  public final void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
    Logger2.i(NativeStringDecoder.decodeString(new byte[]{}, 235), StringDecodeKt.decodeString(new byte[]{}, 76));
    resumeWork();
  }

  @Override
  public final void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    Logger2.i(StringDecodeKt.decodeString(new byte[]{}, 164), NativeStringDecoder.decodeString(new byte[]{}, 167));
    pauseWork();
  }

  @Override
  public final void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
  }

  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
  }

  @Override
  public final void startPlayback() {
    // Only an idle player goes through the start decision; paused or completed players are
    // restarted below, and any other state is left alone.
    if (videoPlayer.isIdle()) {
      if (videoPlayCallback != null) {
        // The callback fires before the network check, so it runs even when playback then fails
        // with a network error.
        videoPlayCallback.onStart();
      }

      if (!NetworkUtils.isNetworkConnected(mContext)) {
        showNetworkError();
        return;
      }

      hideNetworkError();
      // The start conditions are tried in order: forcePlay, then shouldAutoPlay, then
      // userRequestedPlay; the first that holds starts playback.
      if (forcePlay) {
        onPlayStarted();
        videoPlayer.start();
        return;
      }

      if (shouldAutoPlay()) {
        onPlayStarted();
        videoPlayer.start();
        return;
      }

      if (userRequestedPlay) {
        onPlayStarted();
        videoPlayer.start();
        return;
      }

      // No auto-play: show a centered play button instead
      RelativeLayout.LayoutParams layoutParams = CommonUtils.createRelativeParams(60, 60, 13, -1);
      // 8 is View.GONE, which hides the hint while the play button is shown.
      hintView.setVisibility(8);
      playButton.setLayoutParams(layoutParams);
      showPlayButton();
    } else if (videoPlayer.isPaused() || videoPlayer.isCompleted()) {
      onPlayStarted();
      videoPlayer.restart();
    }

  }

}
