/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (InstallReminderJsonParser).
 */
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem {

    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
