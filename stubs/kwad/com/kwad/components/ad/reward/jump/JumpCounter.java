/*
 * Stands for the Kuaishou ad SDK's count of app-market jumps (com.kwad.components.ad.reward.jump.JumpCounter), an SDK
 * internal not in this tree: how many jumps the reward screen made, kept in memory for the process.
 */
package com.kwad.components.ad.reward.jump;

import android.content.Context;

public final class JumpCounter {
    private static int count;

    private JumpCounter() {
    }

    public static synchronized int getCount() {
        return count;
    }

    public static synchronized void increment(Context context) {
        count++;
    }
}
