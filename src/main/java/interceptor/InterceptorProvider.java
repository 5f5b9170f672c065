/*
 * ARouter provider with a path, a blocked check and hook, enter, leave and resume callbacks, and
 * an intercept decision.
 */
package interceptor;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorProvider extends IProvider {
    String getPath();
    boolean isBlocked();

    void onBlocked();

    void onEnter();

    void onLeave();

    void onResume();

    boolean intercept();
}
