/*
 * Mutable container for one SDK configuration payload: nested configuration objects, a string
 * parameter map, a counter and a message list, each exposed through plain getters and setters.
 * Four fields use JsonKey letters and the rest use Gson SerializedName keys. The enabled flag is
 * transient, so it lives only in memory. Setters do no validation, every field starts as null or
 * false, and hasAnyConfig is the only derived check.
 */
package app.analytics.event;

import ad.config.tabs.AccountSettings;
import ad.config.tabs.JsonKey;
import ad.config.tabs.AdCodeConfig;
import ad.config.tabs.AdConfig;
import ad.config.tabs.AdMessage;
import ad.config.tabs.AdPakConfig;
import ad.config.tabs.AdTabs;
import ad.config.tabs.ItemGroup;
import ad.config.tabs.AdConfig2;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class SdkConfig {
    /**
     * Transient fields are skipped by Gson and Java serialization by default, so this flag is lost
     * whenever the object is written out and read back.
     */
    private transient boolean enabled;
    /**
     * The fields tagged with JsonKey take the one-letter keys a to d, while the fields after them
     * use descriptive SerializedName keys.
     */
    @JsonKey("b")
    private AdConfig trackConfig;

    public final AdConfig getTrackConfig() {
        return trackConfig;
    }

    public final void setTrackConfig(AdConfig trackConfig) {
        this.trackConfig = trackConfig;
    }

    @JsonKey("a")
    private AccountSettings platformConfig;

    @JsonKey("c")
    private AdTabs signalConfig;

    @JsonKey("d")
    private ItemGroup itemGroup;

    @SerializedName("params")
    private Map<String, String> params;

    /**
     * Boxed so that a missing value stays null instead of turning into zero, which means callers
     * must check for null before unboxing.
     */
    @SerializedName("trackCtr")
    private Integer trackCounter;

    @SerializedName("winMsg")
    private List<AdMessage> winMessages;

    @SerializedName("novCfg")
    private AdCodeConfig novelConfig;
    @SerializedName("wkControl")
    private AdPakConfig wkControl;
    @SerializedName("msgCfg")
    private AdConfig2 msgConfig;

    public final void setMsgConfig(AdConfig2 msgConfig) {
        this.msgConfig = msgConfig;
    }

    public final AdConfig2 getMsgConfig() {
        return msgConfig;
    }

    public final void setWkControl(AdPakConfig wkControl) {
        this.wkControl = wkControl;
    }

    public final AdPakConfig getWkControl() {
        return wkControl;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setPlatformConfig(AccountSettings platformConfig) {
        this.platformConfig = platformConfig;
    }

    public final AccountSettings getPlatformConfig() {
        return platformConfig;
    }

    public final void setSignalConfig(AdTabs signalConfig) {
        this.signalConfig = signalConfig;
    }

    public final AdTabs getSignalConfig() {
        return signalConfig;
    }

    public final void setItemGroup(ItemGroup itemGroup) {
        this.itemGroup = itemGroup;
    }

    public final ItemGroup getItemGroup() {
        return itemGroup;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public final void setTrackCounter(Integer trackCounter) {
        this.trackCounter = trackCounter;
    }

    public final Integer getTrackCounter() {
        return trackCounter;
    }

    public final void setWinMessages(List<AdMessage> winMessages) {
        this.winMessages = winMessages;
    }

    public final List<AdMessage> getWinMessages() {
        return winMessages;
    }

    public final void setNovelConfig(AdCodeConfig novelConfig) {
        this.novelConfig = novelConfig;
    }

    public final AdCodeConfig getNovelConfig() {
        return novelConfig;
    }

    /**
     * Only trackConfig, signalConfig, params and platformConfig are checked, and the other nested
     * configs and lists are ignored. An empty params map still counts, so a payload holding
     * nothing but an empty params map returns true.
     */
    public final boolean hasAnyConfig() {
        return trackConfig != null || signalConfig != null || params != null || platformConfig != null;
    }
}
