/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.context.BlockRule (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TextInfoJsonParser).
 */
package com.kwad.sdk.context;

public class BlockRule extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String className;
    public String methodName;
}
