// Stand-in for the Pangle SDK's own missing internals: the video player control that a page's bridge
// call drives (core/jsbridge3/VideoControlHandler: play, pause, stop, mute, unmute); each may be given
// an action to run when done (written from that caller).
package com.bytedance.sdk.openadsdk.core.widget.player;

public interface VideoController {
    void play(Runnable onDone);

    void pause(Runnable onDone);

    void stop();

    void mute(Runnable onDone);

    void unmute(Runnable onDone);
}
