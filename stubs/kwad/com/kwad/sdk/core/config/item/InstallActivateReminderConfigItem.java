/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (InstallReminderJsonParser); the item holds that model.
 */
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem extends ConfigItem<InstallActivateReminderConfigItem.InstallActivateReminderConfig> {
    /** A config item made with no arguments: its key is not in this tree (empty, not registered). */
    public InstallActivateReminderConfigItem() {
        super("", new InstallActivateReminderConfig());
    }

    @Override
    protected InstallActivateReminderConfig read(org.json.JSONObject json, String key) {
        InstallActivateReminderConfig config = new InstallActivateReminderConfig();
        config.parseJson(json.optJSONObject(key));
        return config;
    }

    @Override
    protected Object write(InstallActivateReminderConfig value) {
        return value.toJson();
    }

    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
