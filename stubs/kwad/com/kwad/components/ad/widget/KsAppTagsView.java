/*
 * Stands for the Kuaishou ad SDK's app tag row (com.kwad.components.ad.widget.KsAppTagsView), an SDK internal not in
 * this tree: a row with one text view per tag.
 */
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            addView(view);
        }
    }
}
