/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.rule.ActivityHookConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ReportDataJsonConverter).
 */
package com.kwad.sdk.rule;

public class ActivityHookConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long funcSwitch;
    public java.util.List<String> filters;
    public java.util.List<com.kwad.sdk.rule.ActivityHookRule> rules;
    public long byteCount;
    public double sampleRate;
    public java.util.List<com.kwad.sdk.reflect.ReflectBean> reflectBeans;
    public java.util.List<com.kwad.sdk.reflect.ListedInfo> listedInfos;
}
