/*
 * Requests and releases audio focus for playback, but only when the SDK settings enable it at
 * construction time. The constructor reads the setting once and, if it is enabled, prepares a
 * focus listener and the AudioManager; otherwise every method returns at once. requestFocus builds
 * the attributes and, on API 26 and above, an AudioFocusRequest that abandonFocus later passes
 * back, so on those versions abandonFocus should follow a requestFocus call.
 */
package com.bytedance.sdk.openadsdk.playback;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

public class AudioFocusHelper {
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private AudioAttributes audioAttributes;
    private AudioFocusRequest focusRequest;
    private boolean focusEnabled = false;

    public AudioFocusHelper() {
        // The assignment inside the condition stores the setting in focusEnabled, so a later
        // change to the setting is not seen by this instance.
        if (focusEnabled = SdkContext.getSettings().isAudioFocusEnabled()) {
            focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };
            audioManager = (AudioManager) SdkContext.getContext().getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 24));
        }
    }

    public void abandonFocus() {
        if (!focusEnabled) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 0x1a) {
            if (audioManager != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusChangeListener);
            }
        }
    }

    public int requestFocus() {
        if (!focusEnabled) {
            // -1 matches no platform focus result, so it marks a disabled helper; requestResult
            // below also stays -1 when no AudioManager was obtained.
            return -1;
        }

        int requestResult = -1;
        int sdkVersion = Build.VERSION.SDK_INT;
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(0x1)
                .setContentType(0x2)
                .build();

        // AudioFocusRequest exists only from API 26, so older versions use the listener-based
        // requestAudioFocus call instead.
        if (sdkVersion >= 0x1a) {
            focusRequest = new AudioFocusRequest.Builder(0x2)
                    .setWillPauseWhenDucked(true)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .setAudioAttributes(audioAttributes)
                    .build();

            if (audioManager != null) {
                requestResult = audioManager.requestAudioFocus(focusRequest);
            }
        } else {
            if (audioManager != null) {
                requestResult = audioManager.requestAudioFocus(focusChangeListener, 0x3, 0x2);
            }
        }
        return requestResult;
    }
}
