/*
 * Stands for the Kuaishou ad SDK's view tap listener (obfuscated com.kwad.sdk.widget.d), an SDK internal not in this
 * tree: a(v) a tap on the view, b(v) a tap that counts as a click on the surrounding ad.
 */
package com.kwad.sdk.widget;

import android.view.View;

public interface d {
    void a(View view);

    void b(View view);
}
