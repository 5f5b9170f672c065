package app.order.bridge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.model.entities.NamedCount;
import app.sdk.core.common.registry.index.MediaIndex;
import app.service.registry.listener.callback.LoadCallback;

/**
 * The pay results, to listeners added through the pay module's service in its generated registry:
 * states 0 and 2 are a success, any other a failure; a listener added later is told the last result.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCallbackManagerTest {

    @Test
    public void resultsReachTheListenersAndALateListenerGetsTheLastOne() {
        final List<String> seen = new ArrayList<>();
        LoadCallback callback = new LoadCallback() {
            @Override public void onSuccess() { seen.add("ok"); }
            @Override public void onFailure(int code, String message) { seen.add("fail " + code + " " + message); }
        };
        MediaIndex payService = (MediaIndex) new com.dorremex.services.ServiceRegistry().getMap().get(MediaIndex.class).get(0);
        AdCallbackManager manager = AdCallbackManager.getInstance();
        manager.setListener(null);
        payService.addAdListener(callback);
        manager.dispatchResult(new NamedCount("paid", 2));
        manager.dispatchResult(new NamedCount("cancelled", 1));
        assertEquals("[ok, fail -1 cancelled]", seen.toString());

        final List<String> late = new ArrayList<>();
        payService.addAdListener(new LoadCallback() {
            @Override public void onSuccess() { late.add("ok"); }
            @Override public void onFailure(int code, String message) { late.add("fail " + message); }
        });
        assertEquals("[fail cancelled]", late.toString());
    }
}
