/* Stands for the Pangle SDK's render request (com.bytedance.sdk.component.adexpress.render.RenderRequest) with the members
 * the template measure code and the dynamic renderer read: the render type, the text offset and whether measuring by
 * render type is on; the timeout and delay, the ad's JSON and the template render JSON, the screen values, the load mode
 * (1: on the caller's thread) and the timing monitor. */
package com.bytedance.sdk.component.adexpress.render;

public class RenderRequest {
    private final String renderType;
    private final int offset;
    private final boolean enabled;

    public RenderRequest(String renderType, int offset, boolean enabled) {
        this.renderType = renderType;
        this.offset = offset;
        this.enabled = enabled;
    }

    private int timeout = 3000;
    private long delay;
    private org.json.JSONObject jsonData;
    private org.json.JSONObject renderJson;
    private double densityDpi;
    private int screenWidth;
    private int loadMode;
    private final RenderMonitor monitor = new RenderMonitor();

    public RenderRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public RenderRequest setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public RenderRequest setJsonData(org.json.JSONObject jsonData) {
        this.jsonData = jsonData;
        return this;
    }

    public RenderRequest setRenderJson(org.json.JSONObject renderJson) {
        this.renderJson = renderJson;
        return this;
    }

    public RenderRequest setScreen(double densityDpi, int screenWidth) {
        this.densityDpi = densityDpi;
        this.screenWidth = screenWidth;
        return this;
    }

    public RenderRequest setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public long getDelay() {
        return delay;
    }

    public org.json.JSONObject getJsonData() {
        return jsonData;
    }

    public org.json.JSONObject getRenderJson() {
        return renderJson;
    }

    public double getDensityDpi() {
        return densityDpi;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getLoadMode() {
        return loadMode;
    }

    private boolean canUseSensor;
    private String lottieData;

    public RenderRequest setCanUseSensor(boolean canUseSensor) {
        this.canUseSensor = canUseSensor;
        return this;
    }

    public RenderRequest setLottieData(String lottieData) {
        this.lottieData = lottieData;
        return this;
    }

    /** Whether the rendered elements may use the motion sensors. */
    public boolean canUseSensor() {
        return canUseSensor;
    }

    /** The Lottie animation JSON a Lottie element plays. */
    public String getLottieData() {
        return lottieData;
    }

    private String templateId;
    private boolean dynamic;
    private final Tracker tracker = new Tracker();

    /** Counts a web render's page loads and layout updates. */
    public static class Tracker {
        private boolean fromPool;
        private int layoutUpdates;

        public void init(boolean fromPool) {
            this.fromPool = fromPool;
        }

        public void reset() {
            layoutUpdates = 0;
        }

        public void onLayoutUpdate() {
            layoutUpdates++;
        }
    }

    public RenderRequest setTemplate(String templateId, boolean dynamic) {
        this.templateId = templateId;
        this.dynamic = dynamic;
        return this;
    }

    public String getTemplateId() {
        return templateId;
    }

    /** Whether the template is a dynamic one (its web views are reused from the pool's reusable side). */
    public boolean isDynamic() {
        return dynamic;
    }

    public Tracker getTracker() {
        return tracker;
    }

    /** The render's monitor, as the web renderer names it. */
    public RenderMonitor getRenderMonitor() {
        return monitor;
    }

    /** The render's timing monitor. */
    public RenderMonitor getAdExtras() {
        return monitor;
    }

    public String getRenderType() {
        return renderType;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
