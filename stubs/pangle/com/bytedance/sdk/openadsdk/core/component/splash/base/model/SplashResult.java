// Stand-in for the Pangle SDK's own missing internals: the outcome of a splash load that the
// splash cache fills in (written from its callers: status, error, cache status/source, reason).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashResult {
    private int status;
    private int errorCode;
    private String errorMessage;
    private int cacheStatus;
    private int cacheSource;
    private String failReason;

    public void setStatus(int status) { this.status = status; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public void setCacheStatus(int cacheStatus) { this.cacheStatus = cacheStatus; }
    public void setCacheSource(int cacheSource) { this.cacheSource = cacheSource; }
    public void setFailReason(String failReason) { this.failReason = failReason; }

    // the splash fetcher's, cache manager's and load controller's (written from them)
    private boolean loading;
    private int statusCode;
    private int retryCount;
    private long elapsedTime;
    private Object loadInfo;
    private Object loadExtra;

    public void setLoading(boolean loading) { this.loading = loading; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public void setElapsedTime(long elapsedTime) { this.elapsedTime = elapsedTime; }
    public Object getLoadInfo() { return loadInfo; }
    public Object getLoadExtra() { return loadExtra; }

    // the splash material loaders' (written from SplashDirectLoader): whether the material is ready, the ad
    private boolean ready;
    private com.bytedance.sdk.openadsdk.core.config.AdModel2 adModel;

    public void setReady(boolean ready) { this.ready = ready; }
    public void setAdModel(com.bytedance.sdk.openadsdk.core.config.AdModel2 adModel) { this.adModel = adModel; }
}
