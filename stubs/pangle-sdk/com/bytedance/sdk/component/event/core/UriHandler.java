// Stand-in for the Pangle SDK's handler of the event log's provider URIs (the other-process path),
// a part of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.event.core;

import android.net.Uri;

public interface UriHandler {
    String getType(Uri uri);
}
