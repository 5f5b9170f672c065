/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.rule.ActivityHookConfig (an SDK internal not in this tree): the
 * fields that its parser ReportDataJsonConverter reads and writes (the activity rules among them).
 */
package com.kwad.sdk.rule;

import com.kwad.sdk.reflect.ListedInfo;
import com.kwad.sdk.reflect.ReflectBean;

import java.util.List;

public class ActivityHookConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long funcSwitch;
    public List<String> filters;
    public List<ActivityHookRule> rules;
    public long byteCount;
    public double sampleRate;
    public List<ReflectBean> reflectBeans;
    public List<ListedInfo> listedInfos;
}
