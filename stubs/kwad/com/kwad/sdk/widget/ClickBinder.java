/*
 * Stands for the Kuaishou ad SDK's card click binder (com.kwad.sdk.widget.ClickBinder), an SDK internal not in this
 * tree: hands a tap on the view to its listener as a card click.
 */
package com.kwad.sdk.widget;

import android.view.View;

public final class ClickBinder {
    public ClickBinder(View view, ActionTriggerListener listener) {
        view.setOnClickListener(listener::onCardClick);
    }
}
