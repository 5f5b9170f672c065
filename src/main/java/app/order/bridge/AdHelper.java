package app.order.bridge;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.HashUtil;
import app.cache.xml.SplashPanel;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.data.model.entities.ContactCard;

/**
 * <pre>
 *     desc   : 广告工具类
 * </pre>
 */
public class AdHelper {
    /**
     * 读取版本号
     *
     * @param context context
     * @return 版本号
     */
    public static int readVersionCode(Context context) {

        StringBuilder pathBuilder = new StringBuilder()
                .append(StringDecodeKt.decodeString(new byte[]{}, 230)).append(File.separator);
        String path = CommonUtils.appendDecodedToString(new byte[]{}, 39, pathBuilder);

        InputStream inputStream = null;
        int versionCode = 0;

        try {
            inputStream = context.getAssets().open(path);
            int bytesAvailable = inputStream.available();
            byte[] buffer = new byte[bytesAvailable];
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(buffer);

            String versionStr = new String(buffer, NativeStringDecoder.decodeString(new byte[]{}, 166));

            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 83), StringDecodeKt.decodeString(new byte[]{}, 175) + versionStr);

            if (!TextUtils.isEmpty(versionStr)) {
                // 去掉版本号中多余的字符
                versionCode = Integer.valueOf(versionStr.replace(NativeStringDecoder.decodeString(new byte[]{}, 124), "").trim());
            } else {
                // 内容为空时直接返回 0，不再输出结果日志
                return 0;
            }
        } catch (IOException e) {
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 67), StringDecodeKt.decodeString(new byte[]{}, 10) + e);
        } catch (NumberFormatException e) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 67), NativeStringDecoder.decodeString(new byte[]{}, 107) + e);
        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        StringBuilder logBuilder = new StringBuilder();
        String message = CommonUtils.concatDecodedAndNumber(new byte[]{}, 247, logBuilder, versionCode);
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 199), message);

        return versionCode;
    }

    /**
     * 支付参数的构造
     *
     * @param srcAdInfo 原始数据信息
     * @return 支付参数
     */
    public static PayParams buildAdInfo(ContactCard srcAdInfo) {
        if (null == srcAdInfo) {
            return null;
        }

        PayParams payParams = new PayParams();

        String riskControl = srcAdInfo.getSummary();
        String appKey = srcAdInfo.getPhone();
        String productCode = srcAdInfo.getEmail();

        payParams.setOutTradeNo(srcAdInfo.getName());
        payParams.setAmount(TextUtils.isEmpty(riskControl) ? 0 : Integer.valueOf(riskControl)); //金额
        payParams.setChannel(TextUtils.isEmpty(appKey) ? "" : appKey); //渠道来源
        payParams.setReturnUrl(srcAdInfo.getCity());
        payParams.setDescription(srcAdInfo.getOwner());
        payParams.setPayType(TextUtils.isEmpty(productCode) ? -1 : Integer.valueOf(productCode)); //商品类型
        payParams.setResultMessage(StringDecodeKt.decodeString(new byte[]{}, 119)); //广告支付结果
        payParams.setResultCode(0); //广告支付结果

        return payParams;
    }

    /**
     * 是否启用，由配置控制
     *
     * @return true 表示启用， false 则反之
     */
    public static boolean isEnabledByConfig() {
        String value = SplashPanel.getInstance().getExtra(StringDecodeKt.decodeString(new byte[]{}, 143));


        StringBuilder builder = new StringBuilder();
        String message = CommonUtils.concatDecodedAndValue(new byte[]{}, 194, builder, value);
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 191), message);

        if (TextUtils.isEmpty(value)) {
            return true;
        }

        String status = value.toLowerCase();
        return TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 37), status);
    }


    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }


    /**
     * 生成签名，安全校验
     *
     * @param params 参数
     * @return 签名
     */
    public static String buildSignature(HashMap<String, String> params) {
        // 生成签名之前必须先按参数名排序
        Map<String, String> treeParams = new TreeMap<String, String>(params);
        StringBuffer querys = new StringBuffer();

        Iterator it = treeParams.entrySet().iterator();
        Map.Entry me;
        while (it.hasNext()) {
            me = (Map.Entry) it.next();
            if ((me.getValue() != null) && ((String) me.getValue()).length() > 0
                    && !NativeStringDecoder.decodeString(new byte[]{}, 65).equals(me.getKey())) {
                querys.append((String) me.getKey());
                querys.append(NativeStringDecoder.decodeString(new byte[]{}, 106));
                querys.append((String) me.getValue());
                querys.append(NativeStringDecoder.decodeString(new byte[]{}, 141));
            }
        }

        querys.append(StringDecodeKt.decodeString(new byte[]{}, 184));
        querys.append(DeviceInfo.getCachePath());

        String executeUrl = querys.toString();
        executeUrl = HashUtil.md5(executeUrl).toUpperCase();

        return executeUrl;
    }

    /**
     * 设备唯一标识
     *
     * @return 设备唯一id
     */
    public static String getDeviceId() {
        String deviceId;
        if (SdkManager.sharedInstance().isDeviceVerified()) {
            deviceId = DeviceInfo.getHardwareId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo
                    .getSharedPreferenceString(SdkManager.sharedInstance().getContext());
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getOrCreateUuid();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            return "";
        } else {
            String cached = DeviceInfo.getCachedDeviceKey();
            if (!TextUtils.isEmpty(cached)) {
                return cached;
            }
            deviceId = DeviceInfo.getSessionToken();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getHardwareId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getOrCreateUuid();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            return "";
        }
    }
}
