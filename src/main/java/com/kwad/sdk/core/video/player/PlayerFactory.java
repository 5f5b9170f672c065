/*
 * Picks and builds the video player for playback, and reports a bit-flag summary of how that
 * choice was made. createPlayer returns an EnhancedVideoPlayer only when soft decoding is forced,
 * soft audio decoding is requested and isEnabled holds. Otherwise, or when building throws, it
 * returns a FallbackVideoPlayer. Static state is shared across calls: playerType, the
 * first-failure flag and the last reported flag value.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.report.Reporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.PlayerConfigService;
import com.kwad.sdk.service.ExceptionGatherer;
import com.kwad.sdk.utils.PlayerFlagUtils;
import com.protect.text.cipher.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import protect.text.cipher.codec.SecondaryStringDecoder;

public final class PlayerFactory {

    private static boolean exceptionReported;
    private static AtomicBoolean enabledFlag;

    private static final AtomicBoolean mediaReady = new AtomicBoolean(false);
    private static int lastReportedState = -1;
    private static int playerType;

    private static final AtomicBoolean softDecodeForced = new AtomicBoolean(false);

    public static boolean isForceSoftDecode() {
        // Soft decoding counts as forced if either the local atomic flag or the framework config
        // flag is set.
        return softDecodeForced.get() || FrameworkConfig.forceSoftDecode;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static boolean isEnabled() {
        if (enabledFlag != null) {
            return enabledFlag.get();
        } else {
            // The flag is created lazily with a default of true, so the first call returns true.
            enabledFlag = new AtomicBoolean(true);
            return enabledFlag.get();
        }
    }

    public static VideoPlayer createPlayer(
            @NonNull Context context,
            boolean videoAutoRelease,
            boolean softAudioDecode,
            boolean forceJavaDecode,
            int hwDecodeFailCount) {
        boolean errorOccurred = false;
        BaseVideoPlayer playerImpl;
        try {
            // All three conditions must hold. For example, with softAudioDecode false, the else
            // branch builds the fallback player and playerType becomes 1.
            if (isForceSoftDecode() && softAudioDecode && isEnabled()) {
                Logger.i(StringDecoder.decode(new byte[]{}, 193),
                        StringDecoder.decode(new byte[]{}, 193));
                EnhancedVideoPlayer hwPlayer = new EnhancedVideoPlayer(hwDecodeFailCount);
                playerImpl = hwPlayer;
                // playerType is 2 for the enhanced player and 1 for the fallback. getPlayerType
                // returns the value from the most recent call.
                playerType = 2;
                hwPlayer.setVideoAutoRelease(videoAutoRelease);
            } else {
                Logger.i(SecondaryStringDecoder.decode(new byte[]{}, 227),
                        StringDecoder.decode(new byte[]{}, 96));
                FallbackVideoPlayer fallbackPlayer = new FallbackVideoPlayer();
                playerImpl = fallbackPlayer;
                playerType = 1;
            }
        } catch (Throwable throwable) {
            Logger.e(StringDecoder.decode(new byte[]{}, 69),
                    StringDecoder.decode(new byte[]{}, 109), throwable);
            // Only the first failure is reported.
            if (!exceptionReported) {
                exceptionReported = true;
                ExceptionGatherer.gatherException(throwable);
            }
            // The catch also covers a failure while constructing the enhanced player, so the
            // caller still gets a player and errorOccurred feeds into the flags.
            FallbackVideoPlayer fallbackPlayer = new FallbackVideoPlayer();
            playerImpl = fallbackPlayer;
            playerType = 1;
            errorOccurred = true;
        }
        // A missing PlayerConfigService counts as no system soft decode.
        boolean systemSoftDecode = (ServiceProvider.get(PlayerConfigService.class) != null && ServiceProvider.get(
                PlayerConfigService.class).isSystemSoftDecode());
        // The flags combine every input of the choice plus the chosen player's media player type.
        int fill = PlayerFlagUtils.buildStateFlags(isForceSoftDecode(), systemSoftDecode, softAudioDecode, isEnabled(),
                errorOccurred, forceJavaDecode, playerImpl.getMediaPlayerType());
        Logger.print(SecondaryStringDecoder.decode(new byte[]{}, 228), new StringBuilder(SecondaryStringDecoder.decode(new byte[]{}, 69)).append(Integer.toBinaryString(fill)).toString());
        // Report only when the state flags change.
        if (lastReportedState != fill) {
            lastReportedState = fill;
            reportState(fill);
        }
        return playerImpl;
    }

    private static void reportState(int i) {
        // Each report carries the flags under one fixed action id.
        ReportAction action = new ReportAction(10212L);
        action.playerStateFlags = i;
        Reporter.report(action);
    }
}
