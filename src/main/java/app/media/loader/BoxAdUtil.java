package app.media.loader;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.codec.strings.StringDecodeKt;
import app.service.registry.ServiceRegistry;
import app.service.registry.listener.ServiceListener;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class BoxAdUtil
{
    private static String tag = "BoxAdUtil";

    private static ServiceListener adListener;

    private static void registerAdListener() {
        adListener = new ServiceListener() {
            @Override
            public void onCleared() {
            }

            @Override
            public void onMessage(String message) {
                AppLog2.debugTraced(getTag(), StringDecodeKt.decodeString(new byte[]{}, 214) + message);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStatus(int status) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onReset() {
            }
        };

        ServiceRegistry.hub.register(adListener);
    }


    /**
     * 处理广告接口返回结果
     * 解析出可用数据后转发给 ServiceRegistry.hub
     */
    public static void handleResponse(String tag, String response) {
        if (null == response) {
            AppLog2.debugTraced(BoxAdUtil.tag, NativeStringDecoder.decodeString(new byte[]{}, 146));
            return;
        }

        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecodedAndValue(new byte[]{}, 218, builder, tag);
        AppLog2.debugTraced(BoxAdUtil.tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 68)).append(response).toString());

        if (TextUtils.isEmpty(response)) {
            // 如果没有返回任何广告
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            String str = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 177), StringDecodeKt.decodeString(new byte[]{}, 11));
            if (str.equals(StringDecodeKt.decodeString(new byte[]{}, 25))) {
                return;
            }
            JSONObject adData = new JSONObject(str);
            adData.put(StringDecodeKt.decodeString(new byte[]{}, 219), tag);
            if (null == ServiceRegistry.hub) {
                AppLog2.debugTraced(BoxAdUtil.tag, StringDecodeKt.decodeString(new byte[]{}, 120));
                return;
            }
            if (null == adListener) {
                registerAdListener();
            }
            String message = StringDecodeKt.decodeString(new byte[]{}, 130) + adData;
            AppLog2.debugTraced(BoxAdUtil.tag, message);
            ServiceRegistry.hub.send(adData.toString());
        } catch (Exception e) {
            AppLog2.logDebug(BoxAdUtil.tag, NativeStringDecoder.decodeString(new byte[]{}, 250) + e);
        }
    }

    /**
     * 距上次记录的时间超过 24 小时，重置计数
     */
    public static void checkDailyReset() {

        long adResponseTime = PrefStore.getLong4(NativeStringDecoder.decodeString(new byte[]{}, 133), 0L);

        long currentTime = System.currentTimeMillis();

        if (currentTime >= adResponseTime + 24 * 60 * 60 * 1000) {
            //重置计数
            PrefStore.putInt3(NativeStringDecoder.decodeString(new byte[]{}, 29), 0);
            PrefStore.putLong3(StringDecodeKt.decodeString(new byte[]{}, 168), currentTime);
        }

    }

    public static String getTag() {
        return tag;
    }
}
