/*
 * Router-provided service that holds tabs as integer–string pairs and accepts callbacks. It also
 * reports readiness, selects a page and supports updating or clearing the tabs.
 */
package app.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

public interface TabService extends IProvider {
    void setTabs(List<Pair<Integer, String>> tabs);
    void addCallback(ResultCallback callback);
    boolean isReady();
    void selectTab(String page);
    void updateTabs(List<Pair<Integer, String>> tabs, int first, int second);
    void clearTabs();
}
