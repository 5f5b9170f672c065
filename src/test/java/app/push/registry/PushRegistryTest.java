package app.push.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ms.bz.bd.c.Pgl.pblu;

/** The push channel's start: its request config as the builder makes it, handed to the SDK at init. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistryTest {

    @SuppressWarnings("unchecked")
    private static pblu.pgla<RequestConfig.Builder> fields(RequestConfig config) {
        return (pblu.pgla<RequestConfig.Builder>) config.config;
    }

    @Test
    public void theConfigIsBuiltWithOneTryAndTheRegistryStarts() {
        RequestConfig config = new RequestConfig.Builder("https", "push.local", "/register", 0)
                .setHost("127.0.0.1")
                .addHeader("X-App", "demo")
                .setRetryCount(5)
                .setErrorPolicy("drop")
                .build();

        pblu.pgla<RequestConfig.Builder> f = fields(config);
        assertEquals("127.0.0.1", f.oOoOO00O);
        assertEquals("demo", f.oo0oOoOo.get("X-App"));
        assertEquals(1, f.o0o0Oo0O);
        assertEquals("drop", f.oo00oOoo);
        assertTrue(PushRegistry.init(RuntimeEnvironment.getApplication(), config));
        assertNull(PushRegistry.find("demo"));
    }

    @Test
    public void timeoutAndErrorPoliciesAreKeptAsNoneAndAnEmptyOneChangesNothing() {
        RequestConfig.Builder builder = new RequestConfig.Builder("https", "push.local", "/register", 0)
                .setErrorPolicy("retry");
        builder.setErrorPolicy("");
        assertEquals("retry", fields(builder.build()).oo00oOoo);

        assertNull(fields(builder.setErrorPolicy("timeout").build()).oo00oOoo);
        assertNull(fields(new RequestConfig.Builder("https", "h", "/p", 0).setErrorPolicy("error").build()).oo00oOoo);
    }
}
