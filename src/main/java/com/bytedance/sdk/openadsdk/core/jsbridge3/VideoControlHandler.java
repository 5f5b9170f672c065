/*
 * Lets the page drive a video player. The request's command number picks play, pause, stop, mute
 * or unmute on the controller, and every call replies with an empty object whatever the command
 * did.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.widget.player.VideoController;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class VideoControlHandler extends SyncHandler<JSONObject, JSONObject> {

    private VideoController controlTarget;

    public VideoControlHandler(VideoController controlTarget) {
        this.controlTarget = controlTarget;
    }

    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        dispatchControl(param);
        return buildEmptyResult();
    }

    /**
     * Returns a new object on each call, so a caller may change it without affecting other
     * replies.
     */
    public JSONObject buildEmptyResult() {
        return new JSONObject();
    }

    private void dispatchControl(JSONObject param) {
        // A null request or controller does nothing, but the caller still gets the empty reply.
        if (param == null || controlTarget == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, and 0, like any value outside 1
        // to 5, matches no case; for example, 2 pauses and 6 is ignored.
        int videoControl = param.optInt(NativeStringDecoder.decodeString(new byte[]{}, 22));
        switch (videoControl) {
            case 1:
                controlTarget.play(null);
                break;
            case 2:
                controlTarget.pause(null);
                break;
            case 3:
                controlTarget.stop();
                break;
            case 4:
                controlTarget.mute(null);
                break;
            case 5:
                controlTarget.unmute(null);
                break;

        }
    }

    /**
     * 注册视频控制的JSB处理器
     *
     * @param requestTask   请求任务
     * @param controlTarget 视频控制目标
     */
    public static void register(RequestTask requestTask, VideoController controlTarget) {
        requestTask.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 138), new VideoControlHandler(controlTarget));
    }
}
