/*
 * Stands for the Kuaishou ad SDK's optional collect component (com.kwad.sdk.components.CollectService), an
 * SDK internal not in this tree, fetched from ComponentProvider (none is registered here): collects by the
 * given config, answering the result and extra result lists.
 */
package com.kwad.sdk.components;

import android.content.Context;

import org.json.JSONArray;

public interface CollectService {
    JSONArray[] collect(Context context, String collectConfig);
}
