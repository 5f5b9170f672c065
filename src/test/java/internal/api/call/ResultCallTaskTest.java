package internal.api.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;
import internal.api.Api;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import shaded.services.client.core.tasks.TaskSource;

/** The carried client API's result call: its guard, the value kept while its task runs, its failures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultCallTaskTest {

    private static ApiMethod method(boolean autoResolve, ApiMethod.RemoteCall call) {
        ApiMethod method = new ApiMethod();
        method.method = autoResolve;
        method.holder = new ApiMethod.Holder();
        method.holder.call = call;
        return method;
    }

    @Test
    public void aBestEffortWriteMayNotAutoResolveMissingFeatures() {
        try {
            new ResultCallTask(2, method(true, null), new TaskSource(), new BidResponseBuilderImpl());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        ResultCallTask call = new ResultCallTask(1, method(true, null), new TaskSource(), new BidResponseBuilderImpl());
        assertTrue(call.shouldAutoResolveMissingFeatures(new DialogAgreementBinding()));
    }

    @Test
    public void theValueIsKeptUntilTheCallsTaskIsDone() {
        TaskSource source = new TaskSource();
        ResultCallTask call = new ResultCallTask(0, method(false, null), source, new BidResponseBuilderImpl());
        AdViewModel model = new AdViewModel();

        call.complete(model, true);
        assertEquals(Boolean.TRUE, model.results.get(source));

        call.fail(new IllegalStateException("done"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(model.results.containsKey(source));
    }

    @Test
    public void executeHandsTheConnectedClientToTheMethodAndARemoteFailureBecomesStatus19() throws Exception {
        TaskSource source = new TaskSource();
        Api.Client client = (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(),
                new Class<?>[]{Api.Client.class}, (proxy, m, args) -> null);
        DialogAgreementBinding binding = new DialogAgreementBinding();
        binding.holder = client;
        Object[] seen = new Object[2];
        ResultCallTask call = new ResultCallTask(0, method(false, (c, s) -> {
            seen[0] = c;
            seen[1] = s;
            throw new RemoteException("gone");
        }), source, new BidResponseBuilderImpl());
        AdViewModel model = new AdViewModel();
        call.complete(model, false);

        call.execute(binding);

        assertSame(client, seen[0]);
        assertSame(source, seen[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(model.results.containsKey(source));
        Status status = ApiCallTask.toStatus(new RemoteException("gone"));
        assertEquals(19, status.getStatusCode());
        assertEquals("RemoteException: gone", status.getStatusMessage());
    }
}
