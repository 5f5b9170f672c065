/*
 * Single-method callback that delivers a ReportData result.
 */
package app.lifecycle;

public interface ReportCallback {
    void onReport(ReportData reportData);
}
