package app.core.sdk.remote.bridge;

import app.ads.bridge.StatsReporter;

/** The remote config's fetch (fetchWithCallback, Callback2) under this name: StatsReporter's. */
public class ChargeManager extends StatsReporter {
    private ChargeManager() {
    }
}
