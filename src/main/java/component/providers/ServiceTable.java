package component.providers;

import app.binding.feature.router.RouterServiceContract;
import app.binding.feature.tab.TabProvider;
import app.binding.generated.FeedTabService;
import app.binding.generated.HomeTabService;
import app.router.service.RouterService;
import component.registry.Binding;
import component.registry.ComponentRegistry;

/**
 * The service table of the tree's {@code @Service} classes (what the router's annotation processor
 * would generate): each implementation under the service interface it serves, made by its provider.
 * Kind 6 is a service; scope 2 keeps one instance ({@code cache = 2}).
 */
public final class ServiceTable {
    private ServiceTable() {
    }

    public static void register() {
        ComponentRegistry.register(RouterServiceContract.class,
                new Binding(RouterService.class, new RouterServiceProvider(), 6, 2, 0, "", null));
        ComponentRegistry.register(TabProvider.class,
                new Binding(HomeTabService.class, new HomeTabServiceProvider(), 6, 0, 0, "", null));
        ComponentRegistry.register(TabProvider.class,
                new Binding(FeedTabService.class, new FeedTabServiceProvider(), 6, 0, 0, "", null));
    }
}
