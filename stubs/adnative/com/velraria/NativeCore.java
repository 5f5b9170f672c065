/* Stand-in for the app's native ad library (JNI, not in the tree) behind com.velraria.NativeCore: the
 * placement table and ad rules that the native code holds. This stand-in holds no placements: every
 * placement has no config and no ready ad, keys pass through unchanged, reports are taken and dropped. */
package com.velraria;

public final class NativeCore {
    private NativeCore() {
    }

    public static void initNative() {
    }

    public static void loadAllNative() {
    }

    public static void clearAdState() {
    }

    public static boolean hasAdConfig(String placement) {
        return false;
    }

    public static int requestAdId(String placement) {
        return -1;
    }

    public static int requestAdWithSize(String placement, int width, int height) {
        return -1;
    }

    public static String fetchAdConfig(String placement) {
        return "";
    }

    /** The item of a placement at the given place, as JSON; none here. */
    public static String resolveAdKey(String placement, int width, int height, int x, int y, int padding) {
        return "";
    }

    public static String buildRequestKey(String placement, int width, int height, int x, int y, int padding) {
        return "";
    }

    public static String buildAdPayload(String placement) {
        return "";
    }

    public static boolean checkAdPayload(String placement, String params) {
        return false;
    }

    public static String signPayload(String params) {
        return "";
    }

    public static String encodeKey(String key) {
        return key;
    }

    public static String ruLezbVGxtKxvUNd(String key) {
        return key;
    }

    public static String dxJiEVUwmmcLjpPdfi(String key) {
        return key;
    }

    public static void LmVlHeHqvc(String value) {
    }

    public static boolean VjtZMJ(String value) {
        return false;
    }

    public static boolean isAdLimited(String placement) {
        return false;
    }

    public static boolean isAdReadyNative(String placement) {
        return false;
    }

    public static boolean isAdAllowedAtLevel(String placement, int level) {
        return false;
    }

    public static boolean canPlayNow() {
        return false;
    }

    public static void handleSpecialAd(String placement) {
    }

    public static void closeAdNative(String placement) {
    }

    public static void setBannerState(int state) {
    }

    public static void notifyClickNative(int index) {
    }

    public static void reportAdResult(int index, int result) {
    }
}
