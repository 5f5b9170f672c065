/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.rule.ActivityHookRule (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdUrlPairParser).
 */
package com.kwad.sdk.rule;

public class ActivityHookRule extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String activityName;
    public String activityClassName;
}
