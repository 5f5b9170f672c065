/*
 * Posted by AgentManager.login(agentType, scope), it finds the registered agent of that type and
 * asks it for the permission, with AgentLoginCallback reporting the result; unknown types do
 * nothing.
 */
package app.lifecycle;

public class AgentLoginTask implements Runnable {

    public final int agentType;
    public final int permission;

    public AgentLoginTask(AgentManager manager, int agentType, int permission) {
        this.agentType = agentType;
        this.permission = permission;
    }

    public void run() {
        BasePlatform platform = AgentManager.getInstance().getAgent(this.agentType);
        if (platform != null) {
            platform.requestPermission(this.permission, new AgentLoginCallback(this));
        }
    }
}
