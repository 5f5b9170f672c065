/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.AdLog (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ResultInfoParser); and its ad log reports, which
 * the stand-in writes to the SDK log only (no log server).
 */
package com.kwad.sdk.core.adlog;

public class AdLog {
    private static final String TAG = "AdLog";

    public static void reportRewardComplete(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean neoScan) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "reward complete " + (adTemplate == null ? 0 : adTemplate.posId) + " neo=" + neoScan);
    }

    public static void reportShow(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int itemType, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "show " + itemType + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType) {
        reportAction(adTemplate, actionType, null);
    }

    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "action " + actionType + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportLaunchSuccess(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int launchType, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "launch ok " + launchType + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportLaunchFailure(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int launchType, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "launch failed " + launchType + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int itemType, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "event " + itemType + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra,
            com.kwad.sdk.core.adlog.builder.AdLogBuilder builder) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "event " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportActionWithExtra(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int actionType, org.json.JSONObject extra) {
        reportAction(adTemplate, actionType, extra);
    }

    public static void reportSkipToEnd(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "skip to end " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportDialogShow(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "dialog show " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportDialogClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "dialog close " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportJumpResult(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int result, int jumpType) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "jump " + result + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportShow(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra,
            com.kwad.sdk.core.adlog.builder.AdLogBuilder builder) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "show " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra,
            com.kwad.sdk.core.adlog.builder.AdLogBuilder builder) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "click " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate,
            com.kwad.sdk.core.adlog.builder.AdLogBuilder builder, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "click " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate,
            com.kwad.sdk.core.adlog.builder.AdLogData data, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "click " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    /** A close: its kind, the video position and percent played, and how long the ad showed. */
    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int closeType, long playPosition,
            int playPercent, long showTime, org.json.JSONObject extra) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "close " + closeType + " " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportBackPressed(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "back " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        com.kwad.sdk.core.log.Logger2.d(TAG, "close " + (adTemplate == null ? 0 : adTemplate.posId));
    }

    public static class ResultInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int code;
        public String msg;
    }
}
