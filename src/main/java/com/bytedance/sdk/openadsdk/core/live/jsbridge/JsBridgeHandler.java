/*
 * Routes commands that a plugin sends as a SparseArray either to a LivePreloader callback or to
 * event reporting. apply casts its argument and hands it to dispatch, which wraps the array in a
 * PluginValueSet and switches on the integer stored under key -99999987. Command 0 goes to
 * handleCommand, which picks a handler by comparing the string at index 0 with fixed method names;
 * 1 sends a ReportEvent; 2 and 3 become onStateChanged calls. The only state is the final
 * callback, so no call order is required, and unknown command ids or method names yield null.
 */
package com.bytedance.sdk.openadsdk.core.live.jsbridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdSlotJson;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.live.bridge.LivePreloader;
import com.bytedance.sdk.openadsdk.core.report.ReportEvent;
import com.bytedance.sdk.openadsdk.stats.callback.JsonCallback;
import com.textguard.runtime.codec.StringDecoder;

import java.util.Map;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;
import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeHandler implements Function {

    /**
     * Receives every state change, close, finish, play request and forwarded map; it is never
     * null-checked, so a null callback throws on the first command that uses it.
     */
    public final LivePreloader callback;

    public JsBridgeHandler(LivePreloader callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Object o) {
        // A null argument passes through and dispatch returns null; any other non-SparseArray
        // argument throws ClassCastException here.
        return dispatch((SparseArray<Object>) o);
    }

    public Object dispatch(SparseArray<Object> args) {
        if (args == null) return null;

        PluginValueSet vs = new PluginValueSetBuilder(args).build();
        int commandId = vs.intValue(-99999987);

        switch (commandId) {
            case 0:
                return handleCommand(vs);

            case 1: {
                boolean isV3Code = vs.booleanValue(0);
                String method = vs.stringValue(1);
                String label = vs.stringValue(2);
                Map<String, String> stringStringMap = vs.objectValue(3, Map.class);
                reportEvent(isV3Code, method, label, stringStringMap);
                return null;
            }

            case 2: {
                int state = vs.intValue(0);
                String message = vs.stringValue(1);
                // The flag is false unless index 2 holds a map whose checked entry reads "true"; a
                // missing map or any error also gives false.
                boolean finalized = getBooleanFlag(vs, 2);
                callback.onStateChanged(state, message, finalized);
                return null;
            }

            case 3: {
                int subMethodId = vs.intValue(0);
                // The flag for this command sits at index 4, not 2. For 1000 the state is 5 and
                // onClose follows only when the flag is false; 1001 reports state -2 with the
                // message at index 1; other sub-ids do nothing.
                boolean done = getBooleanFlag(vs, 4);
                if (NOTIFY_LIVE_RESOURCE == subMethodId) {
                    callback.onStateChanged(5, null, done);
                    if (!done) {
                        callback.onClose();
                    }
                } else if (NOTIFY_LIVE_FAILED_MSG == subMethodId) {
                    callback.onStateChanged(-2, vs.stringValue(1), done);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Returns true only when the map at index contains one fixed key and the value under a second
     * fixed key parses as true, case-insensitively; a missing value becomes the string "null",
     * which parses as false, and every Throwable is swallowed as false.
     */
    private boolean getBooleanFlag(PluginValueSet vs, int index) {
        try {
            Map<String, Object> data;
            data = vs.objectValue(index, Map.class);
            if (data != null) {
                if (data.containsKey(StringDecoder.decode(new byte[]{}, 72))) {
                    String value = String.valueOf(data.get(StringDecodeKt.decode(new byte[]{}, 69)));
                    if (Boolean.parseBoolean(value)) return true;
                }
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Copies eventData into a JSONObject. Two of its fields become the primary and secondary
     * values, read with optString, so a missing field gives an empty string. Exceptions are logged
     * and never reach the caller.
     */
    public void reportEvent(boolean isV3Code, String method, String label, Map<String, String> eventData) {
        JSONObject dataJson = new JSONObject();
        try {
            if (eventData != null && !eventData.isEmpty()) {
                for (Map.Entry<String, String> entry : eventData.entrySet()) {
                    if (!dataJson.has(entry.getKey())) {
                        // putOpt stores nothing when the key or value is null, so null map values
                        // are dropped rather than written as JSON null.
                        dataJson.putOpt(entry.getKey(), entry.getValue());
                    }
                }
            }

            new ReportEvent.Builder()
                    .setMethod(method)
                    .setLabel(label)
                    .setSource(StringDecodeKt.decode(new byte[]{}, 193))
                    .setPrimaryValue(dataJson.optString(StringDecoder.decode(new byte[]{}, 136)))
                    .setSecondaryValue(dataJson.optString(StringDecoder.decode(new byte[]{}, 75)))
                    .report(new JsonCallback() {
                        // Runs when the report object is built: each of the first two fields is
                        // copied only if its source value is non-empty, and a default entry is
                        // added only when the checked key is still absent.
                        @Override
                        public void fill(JSONObject object) throws JSONException {
                            if (!TextUtils.isEmpty(dataJson.optString(StringDecoder.decode(new byte[]{}, 14)))) {
                                object.put(StringDecoder.decode(new byte[]{}, 213),
                                        dataJson.optString(StringDecodeKt.decode(new byte[]{}, 239)));
                            }

                            if (!TextUtils.isEmpty(dataJson.optString(StringDecoder.decode(new byte[]{}, 135)))) {
                                object.put(StringDecoder.decode(new byte[]{}, 107),
                                        dataJson.optString(StringDecodeKt.decode(new byte[]{}, 83)));
                            }

                            if (!object.has(StringDecodeKt.decode(new byte[]{}, 246))) {
                                object.putOpt(StringDecodeKt.decode(new byte[]{}, 84),
                                        StringDecodeKt.decode(new byte[]{}, 148));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Sub-method ids read from index 0 by command 3.
     */
    private static final int NOTIFY_LIVE_RESOURCE = 1000;
    private static final int NOTIFY_LIVE_FAILED_MSG = 1001;

    /**
     * Only two branches return a value, the resolved slot and the constant 7010; the other
     * handlers act through the callback and the method returns null.
     */
    private Object handleCommand(PluginValueSet vs) {
        String method = vs.stringValue(0);
        if (TextUtils.isEmpty(method)) return null;

        if (method.equals(StringDecodeKt.decode(new byte[]{}, 140))) {
            return resolveResult(vs);
        } else if (method.equals(StringDecoder.decode(new byte[]{}, 124))) {
            return 7010;
        } else if (method.equals(StringDecodeKt.decode(new byte[]{}, 150))) {
            handleShowTip(vs);
        } else if (method.equals(StringDecoder.decode(new byte[]{}, 31))) {
            handleEvent(vs);
        } else if (method.equals(StringDecoder.decode(new byte[]{}, 114))) {
            handleConfig(vs);
        } else if (method.equals(StringDecoder.decode(new byte[]{}, 157))) {
            handleUpdate(vs);
        } else if (method.equals(StringDecoder.decode(new byte[]{}, 236))) {
            handleStatus(vs);
        }
        return null;
    }

    /**
     * Any Throwable from parsing or resolving, such as a non-numeric id, is logged with its
     * message and turns into null.
     */
    private Object resolveResult(PluginValueSet vs) {
        try {
            Integer prvId = parseIntArg(vs);
            if(prvId == null) return null;
            AdSlotJson slot = AdSlotJson.createAdSlot(prvId);
            return SdkContext.getInstance().resolve(slot);
        } catch (Throwable e) {
            LogUtils.log(StringDecodeKt.decode(new byte[]{}, 156),
                    StringDecoder.decode(new byte[]{}, 168) + e.getMessage());
        }
        return null;
    }

    /**
     * The version, with every match of a fixed regex removed, selects the argument layout: with
     * the prefix, the id is the first element of the array at index 1 and must be an Integer;
     * otherwise it is parsed from a string in the map at index 1, and a missing or non-numeric
     * value throws NumberFormatException for the caller to catch. A null version or an empty
     * argument gives null.
     */
    private Integer parseIntArg(PluginValueSet vs) {
        String version = LiveAdManager.getInstance().getVersion();
        if (version == null) return null;
        version = version.replaceAll(StringDecodeKt.decode(new byte[]{}, 229), "");
        if (version.startsWith(StringDecoder.decode(new byte[]{}, 158))) {
            Object[] arr = vs.arrayValue(1, Object[].class);
            if (arr == null || arr.length == 0) return null;
            return (Integer) arr[0];
        } else {
            Map<String, String> args = vs.objectValue(1, Map.class);
            if (args == null || args.size() == 0) return null;
            return Integer.valueOf(args.get(StringDecodeKt.decode(new byte[]{}, 49)));
        }
    }

    private void handleUpdate(PluginValueSet vs) {
        try {
            // The map may be null and is forwarded unchanged; only exceptions thrown here or by
            // the callback are caught and logged.
            Map<String, String> obj = vs.objectValue(1, Map.class);
            callback.forwardEvent(obj);
        } catch (Exception e) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 99), e);
        }
    }

    private void handleConfig(PluginValueSet vs) {
        try {
            Map<String, Object> obj = vs.objectValue(1, Map.class);
            callback.handleMessage(obj);
        } catch (Exception e) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 205), e);
        }
    }

    /**
     * Always ends with onStateChanged(status, message, true). For example, a "true" value gives 2
     * with a null message, "false" gives -3 with a fixed message, a missing key gives -3 with a
     * null message, and a null map throws NullPointerException, which is caught and gives -3 with
     * the exception message.
     */
    private void handleStatus(PluginValueSet vs) {
        int status = -3;
        String message = null;

        try {
            Map<String, String> obj = vs.objectValue(1, Map.class);
            String isReady = obj.get(StringDecoder.decode(new byte[]{}, 90));
            if (isReady != null) {
                boolean value = Boolean.parseBoolean(isReady);
                if (value) {
                    status = 2;
                } else {
                    status = -3;
                    message = StringDecoder.decode(new byte[]{}, 196);
                }
            }
        } catch (Exception e) {
            LogUtils.log(StringDecodeKt.decode(new byte[]{}, 57), e);
            message = e.getMessage();
        }
        callback.onStateChanged(status, message, true);
    }

    private void handleShowTip(PluginValueSet vs) {
        try {
            Map<String, String> obj = vs.objectValue(1, Map.class);
            // Any non-zero integer counts as success, so "0" gives false and "2" gives true; a
            // missing or non-numeric value throws, is logged, and skips onFinish.
            int result = Integer.valueOf(obj.get(StringDecodeKt.decode(new byte[]{}, 244)));
            String message = obj.get(StringDecoder.decode(new byte[]{}, 71));
            callback.onFinish(result != 0, message);
        } catch (Exception cause) {
            LogUtils.log(StringDecodeKt.decode(new byte[]{}, 110), cause);
        }
    }

    private void handleEvent(PluginValueSet vs) {
        Map<String, String> obj = vs.objectValue(1, Map.class);
        // There is no try block here, so an exception thrown by onPlayRequest propagates out of
        // dispatch.
        if(obj == null) return;
        callback.onPlayRequest(obj);
    }

}
