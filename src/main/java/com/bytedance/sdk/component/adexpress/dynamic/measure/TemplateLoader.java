/*
 * Turns a render request's JSON into a layout-node tree and hands it to a LayoutTreeCallback.
 * load() parses on the calling thread when the request's load mode is 1 and otherwise submits the
 * work to TaskExecutor, so the callback may run on another thread. setCallback needs to be called
 * before load for the tree to be delivered.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutTreeCallback;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.task.TaskExecutor;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateLoader implements DynamicLoader {

    /**
     * Receives the finished root; it is read at the end of each parse, so a later setCallback
     * affects work that is still pending.
     */
    private LayoutTreeCallback callback;

    /**
     * Template and layout are stored as JSON strings and parsed again here. Any exception in this
     * outer block, such as an unparsable string or a missing ext object, is logged and the
     * callback is not called.
     */
    private void parseAndCreate(RenderRequest request) {
        try {
            JSONObject json = request.getRenderJson();

            String tempStr = json.optString(StringDecodeKt.decodeString(new byte[]{}, 221));
            JSONObject temp = new JSONObject(tempStr);

            JSONObject ext = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 155));
            JSONObject adData = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 160));

            String layoutStr = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 0));
            JSONObject layout = new JSONObject(layoutStr);

            TemplateTreeBuilder treeBuilder = new TemplateTreeBuilder(temp, ext, adData, layout);

            // The tree is built from the request's density dpi and screen width plus a number and
            // a string read from ext under decoded keys.
            LayoutNode root = treeBuilder.buildLayout(request.getDensityDpi(), request.getScreenWidth(), ext.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 63)), ext.optString(StringDecodeKt.decodeString(new byte[]{}, 214)), request);

            // Labels are optional: any failure here is swallowed and the tree is still delivered,
            // possibly without an element type or labels.
            try {
                String labelStr = ext.optString(StringDecodeKt.decodeString(new byte[]{}, 5));
                JSONObject labels = new JSONObject(labelStr);

                root.setElementType(labels.optString(NativeStringDecoder.decodeString(new byte[]{}, 157)));

                JSONArray labelArr = labels.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 64));

                root.parseLabels(labelArr);
            } catch (Throwable ignored) {
            }

            callback.onLayoutTreeReady(root);

        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Both branches of load() go through this static entry.
     */
    public static void runParse(TemplateLoader loader, RenderRequest request) {
        loader.parseAndCreate(request);
    }

    // Setter for callback
    @Override
    public void setCallback(LayoutTreeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load(final RenderRequest request) {
        int type = request.getLoadMode();
        if (type == 1) {
            runParse(this, request);
        } else {
            // The runnable is named with a decoded constant and captures the request, so the
            // request must stay usable until the task runs.
            TaskExecutor.submit(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 106)) {
                @Override
                public void run() {
                    runParse(TemplateLoader.this, request);
                }
            }, 5);
        }
    }
}
