package app.fenmenix.popup;

/** The records that the floating panels list. */
public final class PanelRecords {
    private PanelRecords() {
    }

    /** One record of the diagnostics panel: who asked (user agent, device, IP, MAC) and when. */
    public static class RiskInfo {
        public String userAgent;
        public String deviceId;
        public String ipAddress;
        public String macAddress;
        public long timestamp;

        public RiskInfo() {
        }

        public RiskInfo(String userAgent, String deviceId, String ipAddress, String macAddress, long timestamp) {
            this.userAgent = userAgent;
            this.deviceId = deviceId;
            this.ipAddress = ipAddress;
            this.macAddress = macAddress;
            this.timestamp = timestamp;
        }
    }
}
