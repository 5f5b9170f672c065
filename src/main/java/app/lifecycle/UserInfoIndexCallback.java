/*
 * Reports the result of UserInfoUpdateTask's pay call for any nonzero index, through the same
 * SocialBridge.onUserInfoResult path as UserInfoCallback.
 */
package app.lifecycle;

import com.ads.headline.SocialBridge;

import java.util.HashMap;

public class UserInfoIndexCallback implements ReportCallback {

    public final UserInfoUpdateTask task;

    public UserInfoIndexCallback(final UserInfoUpdateTask task) {
        this.task = task;
    }

    public void onReport(final ReportData data) {
        final HashMap<String, String> map = new HashMap<>();
        data.fillMap(map);
        SocialBridge.onUserInfoResult(this.task.type, map);
    }
}
