/*
 * Stands for the Kuaishou ad SDK's card action listener (com.kwad.sdk.widget.ActionTriggerListener), an SDK internal
 * not in this tree: told of a tap on a card and of a touch on it that is not a tap.
 */
package com.kwad.sdk.widget;

import android.view.View;

public interface ActionTriggerListener {
    void onCardClick(View view);

    void onAdViewClick(View view);
}
