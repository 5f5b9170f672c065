/*
 * Wraps one reward-video player for an activity and steers it. init builds a texture-backed or
 * default player and seeds the countdown from the ad's duration. loadVideo then hands the player a
 * playback request, either a bound one or a freshly built one. Most other methods query or drive
 * that player and return a default when it is null. Calls share state in videoOffset,
 * playPosition, maxPosition, countdown and the paused and released flags. setMaterial and
 * setTplInfo must run before init, and init before loadVideo. Report methods fill
 * VideoReportParams and send them through VideoEventReporter.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.VideoMediaPlayer;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bykv.vk.openvk.component.video.api.player.PlayerInfo;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.playback.RewardCountdownController;
import com.bytedance.sdk.openadsdk.core.component.reward.player.DefaultRewardPlayer;
import com.bytedance.sdk.openadsdk.core.component.reward.player.TextureRewardPlayer;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.interaction.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.video.controller.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackCallback;
import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackController;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.playback.VideoPreloadHelper;
import com.bytedance.sdk.openadsdk.report.model.VideoReportParams;
import com.bytedance.sdk.openadsdk.report.stats.VideoEventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class RewardVideoController {
   /**
    * Set only by bindPlayer. When it is non-null, loadVideo passes it to the player unchanged
    * instead of building a new request.
    */
   private VideoPlayback preloader;
   private FrameLayout container;
   public VideoPlayer player;
   private AdClickHandler tplInfo;
   private AdModel2 material;
   private String sourceTag;
   /**
    * Milliseconds, taken from the last updateCountdown call. It is the floor in
    * getEstimatedPosition and the position that getPlaybackPosition converts to progress.
    */
   public long videoOffset;
   /**
    * Snapshot of the player position taken by pauseOnDetach. getCurrentPlayTime falls back to it
    * once player is null, and resumeWithActivity reports it.
    */
   public long playPosition;
   /**
    * Whole seconds left. init truncates the ad duration into it, and updateCountdown recomputes it
    * and clamps it at zero.
    */
   public int countdown;
   public boolean useTextureView;
   /**
    * Set true by loadVideo when the cache file already exists with data. Nothing here resets it.
    */
   public boolean fileCached = false;
   public boolean paused = false;
   /**
    * Set only by markReleased. Once set, setPlayerParams and seekAndPlay do nothing.
    */
   public boolean released = false;
   private boolean initialized = false;
   /**
    * Last estimate stored by getEstimatedPosition, returned when a new estimate is not far enough
    * past videoOffset.
    */
   private long maxPosition;
   private TTBaseVideoActivity activity;

   /**
    * Margin in milliseconds that the estimate must exceed videoOffset by before
    * getEstimatedPosition uses it.
    */
   private final int skipThreshold = 210;

   public RewardVideoController(TTBaseVideoActivity activity) {
      this.activity = activity;
   }

   /**
    * Records the current position first, so playPosition holds it even if the player is then torn
    * down. The player is stopped, released and marked paused when its media player is idle or not
    * completed. A completed, non-idle player is left running. The player field stays set, and
    * resumePlayback reads the paused flag when the media player is gone.
    */
   private void pauseOnDetach() {
      if(this.player != null && this.player.getMediaPlayer() != null) {
         this.playPosition = this.player.getCurrentPosition();
         if(this.player.getMediaPlayer().isIdle() || !this.player.getMediaPlayer().isCompleted()) {
            this.player.stop();
            this.player.release();
            this.paused = true;
         }
      }

   }

   public void resumeVideo() {
      if(this.player != null) {
         this.player.resume();
      }

   }

   /**
    * Returns true when the media player is loaded or buffering, or when there is no media player
    * but the paused flag is set, which it clears. In each true case it refreshes progress.
    * Precondition: player must be a VideoPlaybackController, since it is cast without a check.
    */
   public boolean resumePlayback() {
      if(this.player != null) {
         if(this.player.getMediaPlayer() != null) {
            VideoMediaPlayer mediaPlayer = this.player.getMediaPlayer();
            if(mediaPlayer.isLoaded()) {
               ((VideoPlaybackController)this.player).refreshProgress();
               return true;
            }

            if(mediaPlayer.isBuffering()) {
               ((VideoPlaybackController)this.player).refreshProgress();
               return true;
            }
         } else if(this.isPaused()) {
            this.setPaused(false);
            ((VideoPlaybackController)this.player).refreshProgress();
            return true;
         }
      }

      return false;
   }

   public VideoPlaybackController getVideoPlayer() {
      // A null player casts to null. A player of another type throws ClassCastException.
      return (VideoPlaybackController)this.getPlayer();
   }

   public long getVideoDuration() {
      return this.player != null?this.player.getPlayDuration():0L;
   }

   public boolean isPaused() {
      return this.paused;
   }

   public int getPlayerState() {
      return this.player != null?this.player.getPlayerState():0;
   }

   public int getCountdown() {
      return this.countdown;
   }

   /**
    * Its only effect is muting the player, and only once the media player reports prepared.
    */
   public void restartPlayback() {
      if(this.player == null) {
         return;
      }

      if(!this.isVideoPrepared()) {
         return;
      }

      this.player.setMute(true);
   }

   public void onBackPressed() {
      try {
         // Asks the activity to skip with code 1. Any failure is logged and not rethrown.
         this.activity.handleSkip(1);
      } catch (Throwable e) {
         LogUtils.e(StringDecodeKt.decodeString(new byte[] {}, 163), new StringBuilder(StringDecodeKt.decodeString(new byte[] {}, 61)).append(e.getMessage()).toString());
      }
   }


   /**
    * Example: loop 5 s and play count 2 give an estimate of 10000. With videoOffset 3000, 10000
    * minus 3000 is more than 210, so maxPosition becomes 13000 and is returned. Otherwise the
    * larger of videoOffset and the stored maxPosition is returned.
    */
   public long getEstimatedPosition() {
      if(this.isPlayable()) {
         // Position estimated from the play count while the video is playable
         double estimated = VideoPlayInfo.getExtraConfig(this.material).getLoopSeconds() * 1000.0 * this.getVideoPlayer().getPlayCount();
         if(estimated - (double)this.videoOffset > (double)this.skipThreshold) {
            this.maxPosition = (long)(estimated + (double)this.videoOffset);
            return this.maxPosition;
         }
      }

      return Math.max(this.videoOffset, this.maxPosition);
   }

   public boolean isPlayable() {
      return this.player != null && this.player.isPlayable();
   }

   public long getPlayDuration() {
      return this.player != null?this.player.getPlayDuration():0L;
   }

   public PlayerInfo getPlayerInfo() {
      return this.player != null?this.player.getPlayerInfo():null;
   }

   public void onVideoClose() {
      try {
         // Closes through the activity with code 1, logging instead of propagating any failure.
         this.activity.handleClose(1);
      } catch (Throwable e) {
         LogUtils.e(StringDecodeKt.decodeString(new byte[] {}, 192), new StringBuilder(StringDecodeKt.decodeString(new byte[] {}, 165)).append(e.getMessage()).toString());
      }

   }
   /**
    * True only when a player exists without a media player. It is false when there is no player at
    * all.
    */
   public boolean hasNoVideoInfo() {
      return this.player != null && this.player.getMediaPlayer() == null;
   }

   public boolean hasPlayer() {
      return this.player != null;
   }

   public boolean isVideoPlaying() {
      return this.player == null?false:this.player.isPlaying();
   }

   public boolean isVideoCompleted() {
      // Returns the controller's isReadyToPlay result, or false without a player.
      VideoPlaybackController videoPlayer = this.getVideoPlayer();
      if(videoPlayer == null) {
         return false;
      } else {
         return videoPlayer.isReadyToPlay();
      }
   }

   public long getPlayOffset() {
      return this.player != null?this.player.getPlayOffset():0L;
   }

   public boolean isPlayerLoaded() {
      return this.player != null && this.player.getMediaPlayer() != null && this.player.getMediaPlayer().isLoaded();
   }

   /**
    * Sends report type 3 with progress, total duration, offset and status. Progress is filled only
    * when a controller exists. For a controller, flag 32 is added first. reportFlag is then 0 if
    * flag 2 is already set and 1 otherwise, because of the XOR with 1. A player that is not a
    * controller always reports 1.
    */
   public void reportPlayStats() {
      VideoReportParams.Builder params = new VideoReportParams.Builder();
      long duration = this.getTotalDuration();
      long position = this.getCurrentPlayTime();
      if(this.getVideoPlayer() != null) {
         params.setProgress(this.getVideoPlayer().computeProgress(position, duration));
      }

      params.setTotalDuration(duration);
      params.setPlayOffset(this.getPlayOffset());
      params.setReportType(3);
      params.setVideoStatus(this.getVideoStatus());
      int flagged = 0;
      if(this.player instanceof VideoPlaybackController) {
         ((VideoPlaybackController)this.player).statusFlags.addFlag(32);
         flagged = ((VideoPlaybackController)this.player).statusFlags.hasFlag(2) ? 1 : 0;
      }

      int reportFlag = flagged ^ 1;
      VideoEventReporter.reportPlayStats(this.getPlayerInfo(), params, this.activity.getReportTag(), reportFlag);
   }

   public long getPlaybackPosition() {
      // The estimate is computed first, which can update maxPosition, but it is returned only when
      // no controller with a duration exists.
      long playbackPosition = this.getEstimatedPosition();
      BaseVideoController videoPlayer = this.getVideoPlayer();
      // With a duration, progress comes from videoOffset over getVideoDuration, not from the live
      // position.
      return videoPlayer != null && videoPlayer.hasDuration()?videoPlayer.computeProgress(this.videoOffset, this.getVideoDuration()):playbackPosition;
   }


   public boolean isVideoMuted() {
      return this.player != null ? this.player.isMuted() : false;
   }

   public boolean isVideoLoaded() {
      return this.player != null && this.player.isLoaded();
   }

   /**
    * Returns 0 without a primary video. Reward type 2 caps the value at 60 seconds, so a 75 s
    * video counts as 60.
    */
   public double getDurationSeconds() {
      if(VideoPlayInfo.getOrCreatePrimaryVideo(this.material) != null) {
         double durationSec = VideoPlayInfo.getVideoDuration(this.material);
         if(this.material.getRewardType() == 2 && durationSec > 60.0D) {
            durationSec = 60.0D;
         }

         return durationSec;
      } else {
         return 0.0D;
      }
   }

   public long getCurrentPlayTime() {
      return this.player != null?this.player.getCurrentPosition():this.playPosition;
   }

   public boolean isPlayerAvailable() {
      return this.player != null && this.player.isAvailable();
   }

   public boolean isVideoPrepared() {
      return this.player != null && this.player.getMediaPlayer() != null && this.player.getMediaPlayer().isPrepared();
   }

   /**
    * Play state is 2 when finished with audio, 4 when finished without audio, 0 when unfinished
    * with audio and 1 when unfinished without audio. Mute state is 1 when audio is disabled.
    */
   public void reportVideoState(boolean finished) {
      if(this.player == null) {
         return;
      }

      int videoStatus = finished?(this.isAudioEnabled()?2:4):(this.isAudioEnabled()?0:1);
      VideoReportParams.Builder params = new VideoReportParams.Builder();
      params.setPlayOffset(this.getPlayOffset());
      long totalDuration = this.getTotalDuration();
      params.setTotalDuration(totalDuration);
      long position = this.getCurrentPlayTime();
      if(this.getVideoPlayer() != null) {
         params.setProgress(this.getVideoPlayer().computeProgress(position, totalDuration));
      }

      params.setMuteState(this.isAudioEnabled() ^ true?1:0);
      params.setPlayState(videoStatus);
      // Reported only once per player
      if(this.player instanceof VideoPlaybackController && !((VideoPlaybackController)this.player).statusFlags.hasFlag(128)) {
         ((VideoPlaybackController)this.player).statusFlags.addFlag(128);
         VideoEventReporter.reportVideoState(this.player.getPlayerInfo(), params);
      }

   }

   public boolean isAudioEnabled() {
      return this.player != null && this.player.getMediaPlayer() != null && this.player.getMediaPlayer().isAudioEnabled();
   }

   /**
    * Duration plus offset, for example 30000 + 5000 = 35000. The result is used as the total in
    * both reports.
    */
   public long getTotalDuration() {
      if(this.player != null) {
         long duration = this.player.getPlayDuration();
         return duration + this.player.getPlayOffset();
      } else {
         return 0L;
      }
   }

   public void stopVideo() {
      if(this.player != null && this.player.getMediaPlayer() != null) {
         this.player.getMediaPlayer().stop();
      }
   }

   /**
    * Nulls the field after releasing, so the null-guarded methods then return their defaults. It
    * does not set released.
    */
   public void releasePlayer() {
      if(this.player == null) {
         return;
      }

      this.player.release();
      this.player = null;
   }

   public void pauseVideo() {
      if(this.player != null) {
         this.player.pause();
      }
   }


   public boolean isVideoFinished() {
      return this.player != null && this.player.getMediaPlayer() != null && this.player.getMediaPlayer().isCompleted();
   }

   /**
    * Runs only on the first call. Material and tplInfo are passed to the player constructor, so
    * they must already be set. The countdown truncates the duration, so 29.9 s becomes 29.
    */
   public void init(FrameLayout container, String sourceTag, boolean useTextureView) {
      if(this.initialized) {
         return;
      }

      this.initialized = true;
      this.container = container;
      this.sourceTag = sourceTag;
      this.useTextureView = useTextureView;
      if(useTextureView) {
         this.player = new TextureRewardPlayer(this.activity, container, this.material, this.tplInfo);
      } else {
         this.player = new DefaultRewardPlayer(this.activity, container, this.material, this.tplInfo);
      }

      this.countdown = (int)this.getDurationSeconds();
   }

   /**
    * Ignored without a player or after markReleased.
    */
   public void setPlayerParams(Map<String, Object> params) {
      if(this.player != null) {
         if(this.released) {
            return;
         }

         this.player.setPlayerParams(params);
      }

   }

   public void updateExtraInfo(Map<String, Object> extraInfo) {
      if(this.player != null) {
         this.player.updateExtraInfo(extraInfo);
      }

   }

   /**
    * Reports the stored playPosition from pauseOnDetach, not the live position. It does so only
    * when resumePlayback succeeded.
    */
   public void resumeWithActivity(TTBaseVideoActivity activity) {
      boolean resumed = this.resumePlayback();
      if(resumed && activity != null) {
         long position = this.getPlayPosition();
         activity.onVideoResume(position, true);
      }

   }

   public void setPaused(boolean paused) {
      this.paused = paused;
   }

   public void setPlayPosition(long playPosition) {
      this.playPosition = playPosition;
   }

   /**
    * A non-zero position seeks and applies mute. Zero calls start and leaves mute untouched.
    */
   public void seekAndPlay(long position, boolean mute) {
      if(this.player != null) {
         if(this.released) {
            return;
         }

         if(position != 0L) {
            this.player.seekTo(position);
            this.player.setMute(mute);
         } else {
            this.player.start();
         }
      }

   }

   /**
    * When muted or not playable, the remaining time comes from the controller's last reported
    * position, unless the activity uses a RewardCountdownController or there is no controller. In
    * those cases videoOffset is used. Both paths divide milliseconds by 1000 as integers, so with
    * 30 s and an offset of 12500, 12 is subtracted and the countdown is 18.
    */
   public void updateCountdown(long offset) {
      this.videoOffset = offset;
      VideoPlaybackController videoPlayer = this.getVideoPlayer();
      if(this.isVideoMuted() || !this.isPlayable()) {
         if(videoPlayer != null && !(this.activity.getPlayController() instanceof RewardCountdownController)) {
            long lastReportedPosition = videoPlayer.getLastReportedPosition();
            this.countdown = Math.max(0, (int)(this.getDurationSeconds() - (double)(lastReportedPosition / 1000L)));
         } else {
            this.countdown = Math.max(0, (int)(this.getDurationSeconds() - (double)(this.videoOffset / 1000L)));
         }

      } else {
         // The loop time is added to the offset. With 30 s, a 5 s loop and an offset of 12500, the
         // sum is 17500, which is 17.5 s. That leaves 12.5, which rounds to 13.
         double extraTime = VideoPlayInfo.getExtraConfig(this.material).getLoopSeconds() * 1000.0;
         long remaining = Math.max(0L, Math.round(this.getDurationSeconds() - (offset + extraTime) / 1000.0D));
         this.countdown = (int)remaining;
      }
   }

   public void setPlaybackCallback(VideoPlaybackController.PlaybackCallback callback) {
      if(this.player instanceof VideoPlaybackController) {
         ((VideoPlaybackController)this.player).setPlaybackCallback(callback);
      }

   }

   /**
    * Returns false without a player or a primary video. A bound preloader is used as-is, so
    * position and mute apply only to a newly built request.
    */
   public boolean loadVideo(long position, boolean mute, int playerMode) {
      if(this.player != null && VideoPlayInfo.getOrCreatePrimaryVideo(this.material) != null) {
         VideoPlayback preloader = this.preloader;
         if(this.preloader == null) {
            File file = new File(MediaCacheManager.getPlayer(this.material.getCacheType()).getCacheDir(), VideoPlayInfo.getVideoCacheKey(this.material));
            if(file.exists() && file.length() > 0L) {
               this.fileCached = true;
            }

            preloader = VideoPlayInfo.buildVideoRequest(1, this.material);
            preloader.setVideoSize(this.material.getVideoSize());
            FrameLayout container = this.container;
            int containerWidth;
            // A missing container falls back to 100 for both width and height.
            if(container == null) {
               containerWidth = 100;
            } else {
               containerWidth = container.getWidth();
            }

            preloader.setWidth(containerWidth);
            container = this.container;
            int height;
            if(container != null) {
               height = container.getHeight();
            } else {
               height = 100;
            }

            preloader.setHeight(height);
            preloader.setVideoUrl(this.material.getVideoUrl());
            preloader.setStartPosition(position);
            preloader.setMute(mute);
            // Preloading is enabled only when VideoPreloadHelper allows it for this material.
            if(VideoPreloadHelper.isPreloadable(this.material)) {
               preloader.setPreload(true);
            }
         }

         return this.player.playVideo(preloader);
      } else {
         return false;
      }
   }

   /**
    * Acts only when resumed is true, skipped is false and the activity has not finished playing.
    * The checks use the stored activity, while resumeWithActivity gets the argument.
    */
   public void handleResume(boolean skipped, TTBaseVideoActivity activity, boolean resumed) {
      if(resumed && !skipped && !this.activity.isPlayFinished()) {
         if(this.isPlayerLoaded()) {
            VideoPlaybackCallback callback = this.activity.getPlayController().getPlaybackCallback();
            long position = 0L;
            boolean restart = false;
            boolean mute;
            // Without a callback, the position is 0, mute is off and there is no restart, so
            // seekAndPlay just starts the player.
            if(callback != null) {
               restart = callback.shouldRestart();
               position = callback.getPosition();
               mute = callback.isMuted();
            } else {
               mute = false;
            }

            // A restart tears the player down through pauseOnDetach before resuming. Otherwise it
            // seeks to the callback's position.
            if(restart) {
               this.pauseOnDetach();
               this.resumeWithActivity(activity);
            } else {
               this.seekAndPlay(position, mute);
            }

            LogUtils.d(NativeStringDecoder.decodeString(new byte[] {}, 149), NativeStringDecoder.decodeString(new byte[] {}, 163));
         } else {
            // A player that is not loaded always takes the teardown-then-resume path.
            this.pauseOnDetach();
            this.resumeWithActivity(activity);
            LogUtils.d(StringDecodeKt.decodeString(new byte[] {}, 202), StringDecodeKt.decodeString(new byte[] {}, 77));
         }
      }

   }

   public void setVideoMode(int mode) {
      if(this.player != null) {
         this.player.setVideoMode(mode);
      }

   }

   /**
    * Precondition: player must be non-null here, since only the media player is checked.
    */
   public void setVolume(float volume) {
      if(this.player.getMediaPlayer() != null) {
         this.player.getMediaPlayer().setVolume(volume);
      }

   }

   public void setTplInfo(AdClickHandler tplInfo) {
      this.tplInfo = tplInfo;
   }

   public void setMaterial(AdModel2 material) {
      this.material = material;
   }

   /**
    * Installs an externally built player and request. A first call to init afterwards would
    * replace this player.
    */
   public void bindPlayer(AdModel2 material, VideoPlayer player, VideoPlayback playback) {
      this.material = material;
      this.player = player;
      this.preloader = playback;
   }

   public long getPlayPosition() {
      return this.playPosition;
   }

   public int getVideoStatus() {
      return this.player != null?this.player.getVideoStatus():0;
   }

   public VideoPlayer getPlayer() {
      return this.player;
   }

   /**
    * Only asks a controller to update its layout asynchronously, and any error is swallowed.
    */
   public void clearCache() {
      try {
         VideoPlayer current = this.player;
         if(current instanceof VideoPlaybackController) {
            ((VideoPlaybackController)current).updateLayoutAsync();
         }
      } catch (Throwable ignored) {
      }

   }

   /**
    * Releases and drops the player but leaves the released flag unset. markReleased sets that flag
    * separately.
    */
   public void release() {
      this.releasePlayer();
   }

   public boolean isReleased() {
      return this.released;
   }

   public void markReleased() {
      this.released = true;
   }

   public void setMuted(boolean mute) {
      if(this.player != null) {
         this.player.setMute(mute);
      }

   }
}
