/*
 * Posted by AgentManager.updateUserInfo(type, index), it looks up the agent for type and picks a
 * request by index.
 */
package app.lifecycle;

public class UserInfoUpdateTask implements Runnable {

    public final int type;
    public final int index;

    public UserInfoUpdateTask(AgentManager manager, int type, int index) {
        this.type = type;
        this.index = index;
    }

    public void run() {
        BasePlatform platform = AgentManager.getInstance().getAgent(this.type);
        if (platform != null) {
            // Index 0 means a bind request; any other value, negative included, goes to pay
            // unchanged, so index 2 calls pay with 2.
            if (this.index == 0) {
                platform.requestBind(new UserInfoCallback(this));
            } else {
                platform.pay(new UserInfoIndexCallback(this), this.index);
            }
        }
    }
}
