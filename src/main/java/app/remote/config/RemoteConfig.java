/*
 * Holds one shared remote configuration. obtain() returns the singleton and, the first time,
 * parses a copy of the config cached in PrefStore. requestRemote asks StatsReporter for a fresh
 * copy, and its callback saves that copy to PrefStore and parses it again through onConfigLoaded.
 * The parsed values are kept in instance fields and read by getters, several of which prefer
 * SplashPanel values over the parsed defaults. The three open*Page methods build a URL from these
 * values plus DeviceInfo data and pass it to ServiceRegistry.pageLauncher when one is registered.
 */
package app.remote.config;

import android.app.Activity;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.service.registry.ServiceRegistry;
import app.core.sdk.base.service.page.PageLauncher;
import app.core.sdk.base.singleton.SingletonBase;
import app.ads.bridge.StatsReporter;
import app.cache.xml.SplashPanel;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置管理
 */
public class RemoteConfig extends SingletonBase {

    /**
     * Decoded fallbacks that parseConfig replaces when the config carries the matching keys;
     * getDisplayTitle and getContent return them only when SplashPanel has no text of its own.
     */
    private String defaultTitle = StringDecodeKt.decodeString(new byte[]{}, 217), defaultContent = NativeStringDecoder.decodeString(new byte[]{}, 237);
    /**
     * Set once either the title or the content came from the config; openRewardPage and
     * openAltPage combine it with the network type to choose the forward mode.
     */
    private boolean hasRemoteValue = false;

    /**
     * Stays NOT_SET until parseConfig resets it to 0 or getMode fills it from SplashPanel.
     */
    private int mode = -1;
    public static final int NOT_SET = -1;
    //渠道ID
    private int channelId = -1;
    //自定义标签
    private String customTag = "";

    public static final int MAX_RETRY_COUNT = 6;

    /**
     * loaded becomes true only when onConfigLoaded receives non-empty text. fetching is set by the
     * first fetchConfig call and never cleared here, so the cached copy is parsed at most once per
     * instance.
     */
    private boolean loaded = false;
    private boolean fetching = false;
    private int sourceType = NOT_SET;
    //间隔次数
    private int interval = 1;
    /**
     * Last object that parsed successfully, or null if none has; hasConfig reports exactly this.
     */
    private JSONObject configJson;
    private String notice = "";

    private void fetchConfig() {
        if (loaded || fetching) {
            return;
        }

        fetching = true;
        // An absent cached value reads as an empty string, which parseConfig ignores.
        parseConfig(PrefStore.getString6(StringDecodeKt.decodeString(new byte[]{}, 192), ""));
    }

    /**
     * Each field is overwritten only when its key is present, so values from an earlier parse
     * survive keys missing from a later one. Empty input changes nothing.
     */
    private void parseConfig(String config) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 207), CommonUtils.appendDecodedStringResult(new byte[]{}, 182, new StringBuilder(), config));

        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject objJson = new JSONObject(config);
                // Assigned before any field is read, so a later parse error still leaves this new
                // object in place alongside partly updated fields.
                configJson = objJson;

                if (configJson.has(NativeStringDecoder.decodeString(new byte[]{}, 52))) {
                    defaultTitle = configJson.getString(StringDecodeKt.decodeString(new byte[]{}, 84));
                    hasRemoteValue = true;
                }

                if (configJson.has(NativeStringDecoder.decodeString(new byte[]{}, 158))) {
                    defaultContent = configJson.getString(StringDecodeKt.decodeString(new byte[]{}, 60));
                    hasRemoteValue = true;
                }
                if (configJson.has(NativeStringDecoder.decodeString(new byte[]{}, 181))) {
                    // The channel ID is read as a string and parsed. A non-numeric value throws
                    // NumberFormatException, and the catch below then skips every key after this
                    // one.
                    channelId = Integer.parseInt(configJson.getString(NativeStringDecoder.decodeString(new byte[]{}, 159)));
                }

                if (configJson.has(NativeStringDecoder.decodeString(new byte[]{}, 200))) {
                    notice = configJson.getString(StringDecodeKt.decodeString(new byte[]{}, 178));
                }
                if (configJson.has(StringDecodeKt.decodeString(new byte[]{}, 232))) {
                    interval = configJson.getInt(StringDecodeKt.decodeString(new byte[]{}, 54));
                }

                if (configJson.has(StringDecodeKt.decodeString(new byte[]{}, 26))) {
                    sourceType = configJson.getInt(NativeStringDecoder.decodeString(new byte[]{}, 36));
                }

                // mode and customTag are reset on every successful parse. A config without these
                // keys therefore yields mode 0 rather than the SplashPanel fallback in getMode.
                mode = 0;
                customTag = "";
                if (configJson.has(StringDecodeKt.decodeString(new byte[]{}, 219))) {
                    mode = configJson.getInt(StringDecodeKt.decodeString(new byte[]{}, 70));
                }
                if (configJson.has(StringDecodeKt.decodeString(new byte[]{}, 9))) {
                    customTag = configJson.getString(NativeStringDecoder.decodeString(new byte[]{}, 149));
                }
            } catch (JSONException | NumberFormatException e) {
                // Errors are printed and swallowed; fields updated before the failing key keep
                // their new values.
                e.printStackTrace();
            }
        }
    }

    /**
     * Static entry point used by the anonymous fetch callback in requestRemote.
     */
    public static void storeConfig(RemoteConfig config, String value) {
        config.onConfigLoaded(value);
    }

    private void onConfigLoaded(String config) {
        // Empty results are dropped without setting loaded, so the next requestRemote call fetches
        // again.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        loaded = true;
        // Saved before parsing, so fetchConfig in a later process finds this copy in PrefStore.
        PrefStore.getStore().putString(StringDecodeKt.decodeString(new byte[]{}, 89), config);

        parseConfig(config);
    }


    /**
     * Calls fetchConfig on every access; its guard makes repeat calls do nothing.
     */
    public static RemoteConfig obtain() {
        RemoteConfig instance = (RemoteConfig) SingletonBase.getInstance(RemoteConfig.class);
        instance.fetchConfig();
        return instance;
    }

    public static int readChannelId(RemoteConfig instance) {
        return instance.channelId;
    }


    public String getConfigValue(String key) {
        try {
            JSONObject json = configJson;
            // Reads a string stored under a decoded key, parses that string as a nested JSON
            // object and looks up key in it. A missing entry, bad JSON or any other Throwable
            // yields "".
            if (json != null && !TextUtils.isEmpty(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 162)))) {
                return new JSONObject(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 84))).optString(key);
            }
        } catch (Throwable e) {
            return "";
        }
        return "";
    }

    public interface ResultCallback {
        void onResult(int channelId);
    }

    public int getChannelId() {
        return this.channelId;
    }

    public int getMode() {
        if (mode == NOT_SET) {
            // Computed lazily from a SplashPanel extra, or 2 when the extra is empty. A
            // non-numeric extra throws NumberFormatException to the caller, and mode stays
            // NOT_SET.
            mode = !TextUtils.isEmpty(SplashPanel.getInstance().getExtra(StringDecodeKt.decodeString(new byte[]{}, 46))) ? Integer.parseInt(SplashPanel.getInstance().getExtra(NativeStringDecoder.decodeString(new byte[]{}, 10))) : 2;
        }
        return mode;
    }

    public String getServiceKey() {
        // Prefers SplashPanel's background image path; otherwise returns a decoded fallback.
        return !TextUtils.isEmpty(SplashPanel.getInstance().getBgImagePath()) ? SplashPanel.getInstance().getBgImagePath() : NativeStringDecoder.decodeString(new byte[]{}, 15);
    }

    public int getSourceType() {
        return sourceType;
    }

    public boolean hasConfig() {
        return configJson != null;
    }

    public String getDisplayTitle() {
        return !TextUtils.isEmpty(SplashPanel.getInstance().getShareText()) ? SplashPanel.getInstance().getShareText() : this.defaultTitle;
    }

    public String getConfigString(String key) {
        // optString gives "" for a missing key, so both branches return a non-null String.
        return configJson != null ? configJson.optString(key) : "";
    }


    public String getNotice() {
        return notice;
    }

    public void requestRemote(final ResultCallback callback) {
        // The callback fires at most once per call. For example, if channelId is already 5 it is
        // called now and skipped after the fetch; if channelId is -1 it is called only after the
        // fetch, with whatever value the fetch set, possibly still -1.
        if (channelId != NOT_SET && callback != null) {
            callback.onResult(channelId);
        }

        // There is no in-flight guard here, so repeated calls before the first result arrives each
        // start their own fetch.
        if (!loaded) {
            String source = DeviceInfo.fetchRemoteConfig(NativeStringDecoder.decodeString(new byte[]{}, 95), NativeStringDecoder.decodeString(new byte[]{}, 248));
            // Takes the text between two decoded markers, starting two characters after the first
            // and ending one before the second. A missing marker or the wrong marker order throws
            // StringIndexOutOfBoundsException.
            String path = source.substring(source.indexOf(StringDecodeKt.decodeString(new byte[]{}, 109)) + 2, source.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 227)) - 1);
            // Appends the app data path, device ID, install identity and SplashPanel page count,
            // each after a decoded separator.
            source = CommonUtils.newBuilderFrom(CommonUtils.newBuilderFrom(CommonUtils.newBuilderFrom(CommonUtils.newBuilderFrom(source)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 201)).append(DeviceInfo.getAppDataPath()).toString())
                    .append(StringDecodeKt.decodeString(new byte[]{}, 113)).append(DeviceInfo.getDeviceId()).toString())
                    .append(StringDecodeKt.decodeString(new byte[]{}, 163)).append(DeviceInfo.getInstallIdentity()).toString())
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 15))
                    .append(SplashPanel.getInstance().getPageCount()).toString();


                    // The request string is the built source, then a decoded piece, then the
                    // extracted path.
                    StatsReporter.fetchWithCallback(CommonUtils.appendDecodedStringResult(new byte[]{}, 241, CommonUtils.newBuilderFrom(
                            source                    ), path), new StatsReporter.Callback2() {
                        @Override
                        public void onResult(final String config) {
                            // Captured before storeConfig runs, because storing may set channelId
                            // and would hide whether it was unset.
                            boolean hasncChannel = RemoteConfig.readChannelId(RemoteConfig.this) != NOT_SET;
                            storeConfig(RemoteConfig.this, config);

                            // 之前没有渠道ID时才回调
                            if (callback != null && !hasncChannel) {
                                callback.onResult(RemoteConfig.readChannelId(RemoteConfig.this));
                            }
                        }
                    });
        }
    }

    public void openRewardPage(Activity context, int id) {
        // The forward mode is empty only when the config supplied a title or content and the
        // network type is non-zero; otherwise a decoded mode is used.
        String forwardMode = hasRemoteValue && DeviceInfo.getNetworkType() != 0 ? "" : StringDecodeKt.decodeString(new byte[]{}, 32);

        // The URL is the display title, then the id, the app name, the id again and the device ID,
        // each preceded by a decoded piece.
        String url = CommonUtils.appendNumber(CommonUtils.appendDecodedOnly(new byte[]{}, 66, CommonUtils.newBuilderFrom(getDisplayTitle())), id);
        url = CommonUtils.newBuilderFrom(CommonUtils.appendDecodedSimple(new byte[]{}, 192, CommonUtils.newBuilderFrom(url))).append(DeviceInfo.getAppName()).toString();
        url = CommonUtils.appendNumber(CommonUtils.appendDecodedOnly(new byte[]{}, 4, CommonUtils.newBuilderFrom(url)), id);
        url = CommonUtils.newBuilderFrom(CommonUtils.appendDecodedSimple(new byte[]{}, 46, CommonUtils.newBuilderFrom(url))).append(DeviceInfo.getDeviceId()).toString();

        String path = SplashPanel.getInstance().getHeaderText();
        // The header text is appended only when SplashPanel has a non-empty value.
        if (!TextUtils.isEmpty(path)) {
            url = CommonUtils.appendText(CommonUtils.appendDecodedSimple(new byte[]{}, 56, CommonUtils.newBuilderFrom(url)), path);
        }

        PageLauncher launcher = ServiceRegistry.pageLauncher;
        // With no launcher registered, the built URL is discarded.
        if (launcher != null) {
            launcher.launch(context, url, StringDecodeKt.decodeString(new byte[]{}, 213), forwardMode);
        }
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public int getInterval() {
        return this.interval;
    }

    public String getContent() {
        return !TextUtils.isEmpty(SplashPanel.getInstance().getShareTitle()) ? SplashPanel.getInstance().getShareTitle() : defaultContent;
    }

    public void openSecondaryPage(Activity context, int id) {
        // Same pattern as openRewardPage, but based on getServiceKey, with no header text and an
        // empty forward mode.
        String url = CommonUtils.appendNumber(CommonUtils.appendDecodedSimple(new byte[]{}, 253, CommonUtils.newBuilderFrom(getServiceKey())), id);
        url = CommonUtils.newBuilderFrom(CommonUtils.appendDecodedSimple(new byte[]{}, 252, CommonUtils.newBuilderFrom(url))).append(DeviceInfo.getAppName()).toString();
        url = CommonUtils.appendNumber(CommonUtils.appendDecodedSimple(new byte[]{}, 131, CommonUtils.newBuilderFrom(url)), id);
        url = CommonUtils.newBuilderFrom(CommonUtils.appendDecodedOnly(new byte[]{}, 196, CommonUtils.newBuilderFrom(url))).append(DeviceInfo.getDeviceId()).toString();

        PageLauncher launcher = ServiceRegistry.pageLauncher;
        if (launcher != null) {
            launcher.launch(context, url, NativeStringDecoder.decodeString(new byte[]{}, 44), "");
        }
    }

    public void openAltPage(Activity context, int id) {
        // Chooses the forward mode by the same rule as openRewardPage but builds the URL from
        // getContent. Here the id appears only once.
        String forwardMode = hasRemoteValue && DeviceInfo.getNetworkType() != 0 ? "" : NativeStringDecoder.decodeString(new byte[]{}, 108);

        String url = CommonUtils.appendNumber(CommonUtils.appendDecodedSimple(new byte[]{}, 4, CommonUtils.newBuilderFrom(getContent())), id);
        url = CommonUtils.newBuilderFrom(CommonUtils.appendDecodedOnly(new byte[]{}, 94, CommonUtils.newBuilderFrom(url))).append(DeviceInfo.getAppName()).toString();
        url = CommonUtils.newBuilderFrom(CommonUtils.appendDecodedSimple(new byte[]{}, 114, CommonUtils.newBuilderFrom(url))).append(DeviceInfo.getDeviceId()).toString();

        String hostName = SplashPanel.getInstance().getHeaderText();
        if (!TextUtils.isEmpty(hostName)) {
            url = CommonUtils.appendText(CommonUtils.appendDecodedSimple(new byte[]{}, 67, CommonUtils.newBuilderFrom(url)), hostName);
        }

        PageLauncher launcher = ServiceRegistry.pageLauncher;
        if (launcher != null) {
            launcher.launch(context, url, NativeStringDecoder.decodeString(new byte[]{}, 182), forwardMode);
        }
    }

    /**
     * Empty after any successful parse that lacks the tag key.
     */
    public String getCustomTag() {
        return customTag;
    }
}
