/*
 * Turns the report from AgentLoginTask's permission request into a string map and passes it to
 * SocialBridge.onLoginResult with the task's agent type.
 */
package app.lifecycle;

import com.ads.headline.SocialBridge;

import java.util.HashMap;

public class AgentLoginCallback implements ReportCallback {

    public final AgentLoginTask task;

    public AgentLoginCallback(AgentLoginTask task) {
        this.task = task;
    }

    public void onReport(final ReportData data) {
        final HashMap<String, String> map = new HashMap<>();
        data.fillMap(map);
        SocialBridge.onLoginResult(this.task.agentType, map);
    }
}
