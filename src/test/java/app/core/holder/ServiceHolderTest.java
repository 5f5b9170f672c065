package app.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.feature.tab.TabProvider;
import app.binding.generated.FeedTabService;
import app.binding.generated.HomeTabService;
import app.router.service.RouterService;
import app.util2.AppUtils;

/** Services are found through the service table, each made by its component provider. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHolderTest {

    @Test
    public void theRouterServiceIsOneInstanceMadeByItsProvider() {
        Object service = ServiceHolder.INSTANCE.getInstance();
        assertTrue(service instanceof RouterService);
        assertSame(service, ServiceHolder.INSTANCE.getInstance());
    }

    @Test
    public void bothTabServicesAreFoundForTheTabProviderType() {
        List<TabProvider> tabs = AppUtils.createBuilder(TabProvider.class).loadAll();
        List<Class<?>> types = new ArrayList<>();
        for (TabProvider tab : tabs) {
            types.add(tab.getClass());
        }
        assertEquals(2, types.size());
        assertTrue(types.contains(HomeTabService.class));
        assertTrue(types.contains(FeedTabService.class));
    }
}
