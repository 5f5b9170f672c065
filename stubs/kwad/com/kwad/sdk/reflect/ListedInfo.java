/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.reflect.ListedInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ListedInfoParser).
 */
package com.kwad.sdk.reflect;

public class ListedInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int type;
    public java.util.List<String> tags;
    public com.kwad.sdk.reflect.ReflectBean reflectBean;
    public java.util.List<String> titles;
    public java.util.List<String> descriptions;
}
