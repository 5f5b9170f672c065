/*
 * ARouter provider that exposes Class objects for home, detail and login screens, along with tab
 * index, dark-mode and auto-play settings and a LifecycleCallback2.
 */
package navigation;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.intent.launcher.LifecycleCallback2;

public interface RouteProvider extends IProvider {
    Class<?> getHomeClass();
    Class<?> getDetailClass();
    void setTabIndex(int index);
    void setDarkMode(boolean enabled);
    boolean isDarkMode();

    LifecycleCallback2 getSettings();

    Class<?> getLoginClass();

    void setAutoPlay(boolean enabled);
}
