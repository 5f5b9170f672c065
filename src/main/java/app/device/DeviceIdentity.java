/*
 * Works out a stable per-device identifier and keeps it in MMKV storage. updateId first checks the
 * stored value, then either hashes a session token or falls back to loadDeviceId, which tries
 * hardware, cached, brand-specific, serial and boot-time sources in order. Each source is turned
 * into a name-based UUID, so the same input gives the same id on every run. getUuid re-reads
 * storage and, once the SDK is ready, retries updateId when nothing is stored. The shared mutable
 * fields are uuid, rawId and the retry counters, all on one lazily created instance.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.UUID;
import java.util.regex.Pattern;

import app.ads.bridge.SdkManager;
import app.assets.config.Base642;
import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class DeviceIdentity {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DeviceIdentity instance;
    private String rawId;
    private String uuid;
    /**
     * Counts deferred or timed-out attempts. Once it is above zero, updateId will proceed even
     * with an empty session id.
     */
    private int retryCount = 0;
    /**
     * Time of the first getUuid call that found no id while the SDK was ready. Zero means not yet
     * recorded, and it is never reset.
     */
    private long firstAttemptTime = 0;

    public static DeviceIdentity getInstance() {
        if (instance == null) {
            instance = new DeviceIdentity();
        }
        return instance;
    }

    /**
     * Each later block runs only while uuid is still invalid, so the first source that yields a
     * valid UUID wins. The block for releases below 8.0 is not gated this way.
     */
    private void loadDeviceId() {
        // Android 8.0 以下：优先使用硬件信息
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String idSource = DeviceInfo.getHardwareId() + DeviceInfo.getHardware();
            if (!android.text.TextUtils.isEmpty(idSource)) {
                StringBuilder builder = new StringBuilder().append(DeviceInfo.getHardware());
                rawId = CommonUtils.appendDecoded(new byte[]{}, 7, builder);
                // nameUUIDFromBytes builds a version-3, MD5-based UUID from the bytes, so
                // identical sources always produce the same id.
                uuid = UUID.nameUUIDFromBytes(idSource.getBytes()).toString();
            }
            // The log runs even when idSource was empty and no id was set.
            StringBuilder builder = new StringBuilder();
            String message = CommonUtils.joinDecoded(new byte[]{}, 167, builder, idSource);
            AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 26), message);
        }

        // 策略1：使用DeviceInfo缓存的设备ID
        if (!isValidId(uuid)) {
            String idSource = DeviceInfo.getCachedDeviceKey();
            if (!android.text.TextUtils.isEmpty(idSource)) {
                StringBuilder builder = CommonUtils.newBuilder(idSource);
                rawId = CommonUtils.appendDecodedWithKey(new byte[]{92, 110}, 14, builder);
                uuid = UUID.nameUUIDFromBytes(idSource.getBytes()).toString();
            }
            StringBuilder builder = new StringBuilder();
            String message = CommonUtils.joinDecoded(new byte[]{}, 195, builder, idSource);
            AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 211), message);
        }

        // 策略2：使用DeviceInfo存储的值
        if (!isValidId(uuid)) {
            String idSource = DeviceInfo.getStoredValue();
            if (!android.text.TextUtils.isEmpty(idSource)) {
                StringBuilder builder = CommonUtils.newBuilder(idSource);
                rawId = CommonUtils.appendDecoded(new byte[]{}, 123, builder);
                uuid = UUID.nameUUIDFromBytes(idSource.getBytes()).toString();
            }
            StringBuilder builder = new StringBuilder();
            String message = CommonUtils.joinDecoded(new byte[]{}, 128, builder, idSource);
            AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 39), message);
        }

        // 策略3：品牌特定处理
        if (!isValidId(uuid)) {
            String brand = DeviceInfo.getBrand();
            // Only the two brands compared after lowercasing take this path. The comparison is
            // therefore case-insensitive on the device side.
            if (!android.text.TextUtils.isEmpty(brand) &&
                    (brand.toLowerCase().equals(StringDecodeKt.decode(new byte[]{}, 242)) || brand.toLowerCase().equals(StringDecodeKt.decode(new byte[]{}, 179)))) {
                String idSource = DeviceInfo.getSystemProperty2("") + DeviceInfo.getHardware();
                if (!android.text.TextUtils.isEmpty(idSource)) {
                    StringBuilder builder = new StringBuilder().append(DeviceInfo.getHardware());
                    rawId = CommonUtils.appendDecodedWithKey(new byte[]{90, 110}, 99, builder);
                    uuid = UUID.nameUUIDFromBytes(idSource.getBytes()).toString();
                }
                StringBuilder builder = new StringBuilder();
                String message = CommonUtils.concatDecoded(new byte[]{}, 209, builder, idSource);
                AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 67), message);
            }
        }

        // 策略4：使用序列号（Android 8.0+）
        if (!isValidId(uuid) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String serialNum = DeviceInfo.getSerialNumber();
            // Skips a serial equal to one specific decoded value as well as empty ones.
            if (!android.text.TextUtils.isEmpty(serialNum) && !serialNum.equals(NativeStringDecoder.decode(new byte[]{}, 41))) {
                String idSource = DeviceInfo.getSerialNumber() + DeviceInfo.getBuildId();
                if (!android.text.TextUtils.isEmpty(idSource)) {
                    StringBuilder builder = new StringBuilder().append(DeviceInfo.getBuildId());
                    rawId = CommonUtils.appendDecoded(new byte[]{}, 15, builder);
                    uuid = UUID.nameUUIDFromBytes(idSource.getBytes()).toString();
                }
                StringBuilder builder = new StringBuilder();
                String message = CommonUtils.joinDecoded(new byte[]{}, 26, builder, idSource);
                AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 45), message);
            }
        }

        // 策略5：备选方案
        if (!isValidId(uuid)) {
            // The boot time plus hardware are joined as text, so this fallback changes whenever
            // the boot time does.
            String idSource = DeviceInfo.getBootTimeMillis() + DeviceInfo.getHardware();
            if (!android.text.TextUtils.isEmpty(idSource)) {
                StringBuilder builder = new StringBuilder().append(DeviceInfo.getHardware());
                rawId = CommonUtils.appendDecoded(new byte[]{}, 46, builder);
                uuid = UUID.nameUUIDFromBytes(idSource.getBytes()).toString();
            }
            StringBuilder builder = new StringBuilder();
            String message = CommonUtils.joinDecoded(new byte[]{}, 186, builder, idSource);
            AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 215), message);
        }

        // 使用默认值
        if (!isValidId(uuid)) {
            AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 175), NativeStringDecoder.decode(new byte[]{}, 226));
            // This is the last resort when every source failed, so uuid is non-null before the
            // save check below.
            uuid = StringDecodeKt.decode(new byte[]{}, 179);
        }

        // 保存设备ID
        if (!uuid.equals(StringDecodeKt.decode(new byte[]{}, 92))) {
            MMKV store = PrefStore.getStore();
            store.putString(NativeStringDecoder.decode(new byte[]{}, 22), uuid);
            MMKV rawStore = PrefStore.getStore();
            rawStore.putString(StringDecodeKt.decode(new byte[]{}, 55), rawId);
        }
    }

    /**
     * A normal request, without forcing a device-based fallback.
     */
    public void requestId(String sessionid) {
        updateId(sessionid, false);
    }

    /**
     * Null or empty ids are invalid. Any other id is valid unless the whole string matches the
     * decoded pattern, because matches() needs a full match rather than a substring. The pattern
     * is recompiled on every call.
     */
    public boolean isValidId(String id) {
        if (android.text.TextUtils.isEmpty(id)) return false;
        Pattern pattern = Pattern.compile(StringDecodeKt.decode(new byte[]{}, 85));
        return !pattern.matcher(id).matches();
    }

    public String getUuid() {
        // The field is overwritten from storage on every call, so a value set only in memory is
        // replaced here.
        uuid = PrefStore.getString6(NativeStringDecoder.decode(new byte[]{}, 57), "");

        // 如果ID为空且SDK已初始化，执行重试逻辑
        if (android.text.TextUtils.isEmpty(uuid)) {
            if (SdkManager.sharedInstance().isReady()) {
                // For example, a first empty read at t=0 records the time, and a call at t=1000
                // does nothing. A call at t=2000 increments retryCount and forces updateId. Every
                // later call past 1500 ms retries again, since the start time stays fixed.
                if (firstAttemptTime == 0) {
                    firstAttemptTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - firstAttemptTime > 1500) {
                    retryCount++;
                    updateId(DeviceInfo.getSessionToken(), true);
                }
            }
        }
        return uuid;
    }

    /**
     * Loads rawId lazily from storage, with a decoded default when nothing is stored. It returns
     * the Base64 of its bytes rather than the raw text.
     */
    public String getRawId() {
        if (android.text.TextUtils.isEmpty(rawId)) {
            rawId = PrefStore.getStore().getString(NativeStringDecoder.decode(new byte[]{}, 70), "");
            if (android.text.TextUtils.isEmpty(rawId)) {
                rawId = StringDecodeKt.decode(new byte[]{}, 25);
            }
        }

        String encodedId = app.assets.config.Base642.encode(rawId.getBytes());
        StringBuilder builder = new StringBuilder();
        String message = CommonUtils.joinDecoded(new byte[]{}, 194, builder, encodedId);
        AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 33), message);
        return encodedId;
    }

    /**
     * addit forces loadDeviceId even when SDK has no last activity. getUuid passes true, and
     * requestId passes false.
     */
    public void updateId(String sessionid, boolean addit) {
        uuid = PrefStore.getString6(StringDecodeKt.decode(new byte[]{}, 169), "");

        if (!isValidId(uuid)) {
            // If there are no earlier attempts and the session id is empty, the call only bumps
            // retryCount. For example, requestId("") sets it to 1, and a second requestId("") then
            // reaches the fallback branch.
            if (retryCount > 0 || !android.text.TextUtils.isEmpty(sessionid)) {
                StringBuilder builder = new StringBuilder();
                String message = CommonUtils.concatDecoded(new byte[]{}, 106, builder, sessionid);
                AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 30), message);

                // A valid session id replaces any device-derived id, paired with a fixed rawId.
                // Both are written to storage straight away.
                if (isValidId(sessionid)) {
                    rawId = NativeStringDecoder.decode(new byte[]{}, 53);
                    uuid = UUID.nameUUIDFromBytes(sessionid.getBytes()).toString();
                    PrefStore.getStore().putString(NativeStringDecoder.decode(new byte[]{}, 154), uuid);
                    PrefStore.getStore().putString(NativeStringDecoder.decode(new byte[]{}, 13), rawId);
                } else {
                    // Without a last activity and without addit, nothing is derived. uuid then
                    // stays at the invalid stored value.
                    if (SdkManager.sharedInstance().getLastActivity() != null || addit) {
                        loadDeviceId();
                    }
                }
            } else {
                retryCount++;
            }
        }
    }
}
