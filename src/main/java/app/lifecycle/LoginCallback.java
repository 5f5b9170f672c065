/*
 * Copies the report from LoginTask's refresh into a string map for SocialBridge.onLoginResult with
 * the task's type; the report must not be null.
 */
package app.lifecycle;

import com.ads.headline.SocialBridge;

import java.util.HashMap;

public class LoginCallback implements ReportCallback {

    public final LoginTask task;

    public LoginCallback(LoginTask task) {
        this.task = task;
    }

    public void onReport(final ReportData data) {
        final HashMap<String, String> map = new HashMap<>();
        data.fillMap(map);
        SocialBridge.onLoginResult(this.task.type, map);
    }
}
