/*
 * Stands for the Kuaishou ad SDK's commercial monitoring logger (com.kwad.sdk.commercial.CommercialLogger),
 * an SDK internal not in this tree. The stand-in sends nothing: each event passes its sample rate
 * check, then goes to the debug log and to a short in-memory list of recent events.
 */
package com.kwad.sdk.commercial;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class CommercialLogger {
    private static final int KEEP = 50;
    private static final LinkedList<CommercialEvent> RECENT = new LinkedList<>();
    private static final Random RANDOM = new Random();

    private CommercialLogger() {
    }

    public static void report(CommercialEvent event) {
        if (event == null || event.sampleRate <= 0 || RANDOM.nextDouble() >= event.sampleRate) {
            return;
        }
        synchronized (RECENT) {
            RECENT.addLast(event);
            while (RECENT.size() > KEEP) {
                RECENT.removeFirst();
            }
        }
        Log.d("KsCommercial", event.category + " " + event.eventName + " " + event.businessType
                + (event.info == null ? "" : " " + event.info.toJson()));
    }

    /** The same as report, under the name the commercial reporter uses. */
    public static void log(CommercialEvent event) {
        report(event);
    }

    public static void d(CommercialEvent event) {
        report(event);
    }

    public static List<CommercialEvent> recentEvents() {
        synchronized (RECENT) {
            return new ArrayList<>(RECENT);
        }
    }

    /** A named event with its info (full sample rate). */
    public static void report(String eventName, com.kwad.sdk.core.JsonModel info) {
        report(CommercialEvent.create().setEvent(eventName, null).setInfo(info));
    }

    public static void reportEvent(String eventName, com.kwad.sdk.core.JsonModel info) {
        report(eventName, info);
    }
}
