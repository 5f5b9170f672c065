/*
 * Stands for the Kuaishou ad SDK's tail frame click listener (com.kwad.components.ad.reward.widget.tailframe.TailFrameClickListener),
 * an SDK internal not in this tree: told of a click on the tail frame (true: a tap).
 */
package com.kwad.components.ad.reward.widget.tailframe;

public interface TailFrameClickListener {
    void onClick(boolean tapped);
}
