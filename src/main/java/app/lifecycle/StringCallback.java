/*
 * Single-method callback that hands back one string result.
 */
package app.lifecycle;

public interface StringCallback {
    /**
     * 获取结果
     */
    void onValue(String result);
}
