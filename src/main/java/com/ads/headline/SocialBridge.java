/*
 * A stateless static facade that passes social-platform calls, keyed by an int agent type, to the
 * AgentManager singleton and returns its answers unchanged. Each Java method fetches the singleton
 * on every call, so nothing here is cached. The native methods run the other way: they take a
 * result code and/or a string map and are implemented in a native library, so calling one before
 * that library is loaded throws UnsatisfiedLinkError.
 */
package com.ads.headline;

import java.util.HashMap;

import app.lifecycle.AgentManager;

public final class SocialBridge {

    /**
     * Like the other forwarding methods, this adds no checks of its own; any agentType value is
     * passed straight through.
     */
    public static boolean isSocialAgentSupported(int agentType) {
        return AgentManager.getInstance().isSupportSocialAgent(agentType);
    }

    public static void openApplication2(int agentType) {
        AgentManager.getInstance().openApplication(agentType);
    }

    /**
     * The request code is forwarded unchanged, so a result can later be matched to this call.
     */
    public static void askPeople(int agentType, String[] params, String title, String content, int realRequestCode) {
        AgentManager.getInstance().askPeopleForSomething(agentType, params, title, content, realRequestCode);
    }

    public static boolean isInviteEnabled(HashMap<String, String> params) {
        return AgentManager.getInstance().inviteEnable(params);
    }

    public static void loginPlatform(int agentType) {
        AgentManager.getInstance().login(agentType);
    }

    /**
     * Native callback with a result code plus key/value result map; the other int-and-map natives
     * below share this shape.
     */
    public static native void RqCfNO(int resultCode, HashMap<String, String> result);

    // Results that AgentManager's platforms report back to the native side (login, user info,
    // permission request); declared as the other callbacks are.
    public static native void onLoginResult(int agentType, HashMap<String, String> result);

    public static native void onUserInfoResult(int agentType, HashMap<String, String> result);

    public static native void onPermissionResult(HashMap<String, String> result);

    public static native void UPINeR(int resultCode, HashMap<String, String> result);

    /**
     * Returns AgentManager's map directly, so whatever it returns for an unknown type, null
     * included, reaches the caller.
     */
    public static HashMap<String, String> getUserInfo2(int agentType) {
        return AgentManager.getInstance().getUserInfo(agentType);
    }

    public static void openPage(int agentType, String params, String name) {
        AgentManager.getInstance().launchPage(agentType, params, name);
    }

    public static void invite2(HashMap<String, String> params) {
        AgentManager.getInstance().invite(params);
    }

    /**
     * Holds no state, so this call has no effect.
     */
    public static void release() {
    }

    public static native void fwVrvJ(int resultCode, HashMap<String, String> result);

    public static HashMap<String, String> getLoginResult2(int agentType) {
        return AgentManager.getInstance().getLoginResult(agentType);
    }

    /**
     * Unlike the other callbacks, this one carries a second int instead of a result map.
     */
    public static native void hfEGDkcfahbSG(int resultCode, int params);

    public static void updateUserInfo2(int agentType, int param) {
        AgentManager.getInstance().updateUserInfo(agentType, param);
    }

    public static native void iiFEaKHpW(HashMap<String, String> result);

    /**
     * Overload of the plain login path in loginPlatform, adding an int option that AgentManager
     * receives as given.
     */
    public static void loginWithOption(int agentType, int param) {
        AgentManager.getInstance().login(agentType, param);
    }

    public static native void mqqouXYIYJkYTKULMneH(HashMap<String, String> result);

    public static void share2(HashMap<String, String> params) {
        AgentManager.getInstance().share(params);
    }

    public static native void oHeuYFwG(HashMap<String, String> result);

    public static void logout2(int agentType) {
        AgentManager.getInstance().logout(agentType);
    }

    public static boolean isLogined2(int agentType) {
        return AgentManager.getInstance().isLogined(agentType);
    }

    public static native void qzSQurGtKz(int resultCode, HashMap<String, String> result);

    public static boolean isInited2(int agentType) {
        return AgentManager.getInstance().isInited(agentType);
    }

    public static void setUserInfo2(int agentType, HashMap<String, String> params) {
        AgentManager.getInstance().setUserInfo(agentType, params);
    }

    public static void launchMiniProgram2(int miniType, String miniId, String miniData) {
        AgentManager.getInstance().launchMiniProgram(miniType, miniId, miniData);
    }
}
