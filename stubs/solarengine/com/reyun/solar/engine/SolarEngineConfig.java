/* Stand-in for the Reyun SolarEngine attribution SDK (com.reyun.solar.engine, not served by Maven
 * Central and not rebuilt): called members only. Nothing is sent anywhere; initialisation reports
 * code 0, and there is no attribution, so the attribution listener is told it failed. */
package com.reyun.solar.engine;

public class SolarEngineConfig {
    OnAttributionListener attributionListener;

    public void setOnAttributionListener(OnAttributionListener listener) {
        attributionListener = listener;
    }

    public static class Builder {
        public Builder logEnabled() { return this; }

        public Builder enable2GReporting(boolean enabled) { return this; }

        public Builder isImeiEnabled(boolean enabled) { return this; }

        public Builder isDebugModel(boolean debug) { return this; }

        public SolarEngineConfig build() { return new SolarEngineConfig(); }
    }
}
