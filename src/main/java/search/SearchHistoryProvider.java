/*
 * ARouter provider for search state: last query, current keyword, hint, suggestions, and a history
 * list that can be appended to or cleared. It also offers a maximum size, a LiveData count, an
 * enabled flag, a listener setter and a commit step.
 */
package search;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.ui.base3.AppStartup;

public interface SearchHistoryProvider extends IProvider {
    String getLastQuery();

    String getCurrentKeyword();

    String getHint();

    List<String> getSuggestions();

    List<String> getHistory();

    void addHistory(String query);

    void clearHistory();

    int getMaxSize();

    LiveData<Integer> getCountLiveData();

    boolean isEnabled();

    void setListener(AppStartup listener);

    void commit();
}
