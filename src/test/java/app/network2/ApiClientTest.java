package app.network2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Cache;

/** The app's API clients (ApiClient, set up by the program's start). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void clientsWithDifferentRedirectAndCacheFlagsShareTheOneCacheOfTheirFolder() {
        Cache cache = ApiClient.getClient(true, false).cache();

        assertNotNull(cache);
        assertSame(cache, ApiClient.getClient(false, true).cache());
    }
}
