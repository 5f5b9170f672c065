/* Stands for the live-room metrics helper of an outside SDK (com.bytedance.android.metrics, not in this tree) that the ad SDK fills for a live ad's click report; written from its caller. */
package com.bytedance.android.metrics;

public enum EnterMethod {
    LIVE_CARD, LIVE_CELL, NO_VALUE
}
