/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.reflect.ListedInfo (an SDK internal not in this tree): the
 * fields that its parser ListedInfoParser reads and writes.
 */
package com.kwad.sdk.reflect;

import java.util.List;

public class ListedInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int type;
    public List<String> tags;
    public ReflectBean reflectBean;
    public List<String> titles;
    public List<String> descriptions;
}
