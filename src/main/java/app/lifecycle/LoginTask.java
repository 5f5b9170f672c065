/*
 * Posted by AgentManager.login(type), it runs a refresh on the matching agent with a
 * LoginCallback, or does nothing.
 */
package app.lifecycle;

public class LoginTask implements Runnable {

    public final int type;

    public LoginTask(AgentManager manager, int type) {
        this.type = type;
    }

    public void run() {
        BasePlatform platform = AgentManager.getInstance().getAgent(this.type);
        if (platform != null) {
            platform.requestRefresh(new LoginCallback(this));
        }
    }
}
