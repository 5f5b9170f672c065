// Stand-in for the Pangle SDK's own missing internals: the holder of a slot's sub-resource rules
// that AdConfig writes into its request (type, size and count of each sub-resource; written from
// that caller).
package com.bytedance.sdk.openadsdk.core.event;

public class EventDispatcher {
    private EventDispatcher() {
    }

    public static class SlotRule {
        public int type;
        public int width;
        public int height;
        public int count;
    }

    // the base of an ad view's click tracker (written from its subclass core.express.interact.ViewTracker):
    // its touch tracker keeps the ad view it is attached to; the stand-in records no touches
    protected final TouchTracker touchTracker = new TouchTracker();

    protected EventDispatcher(Object host) {
    }

    public static class TouchTracker {
        private android.view.View adView;

        public void attachView(android.view.View view) { adView = view; }
        public void detachView(android.view.View view) { if (adView == view) adView = null; }
        public android.view.View getAdView() { return adView; }
        public float getDownX() { return 0f; }
        public float getDownY() { return 0f; }
        public float getUpX() { return 0f; }
        public float getUpY() { return 0f; }
        public long getDownTime() { return 0L; }
        public long getUpTime() { return 0L; }
        public org.json.JSONObject getTouchTrace() { return null; }
        public int getClickMode() { return 0; }
    }
}
