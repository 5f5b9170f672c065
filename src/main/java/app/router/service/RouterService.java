/*
 * Empty implementation registered through the @Service annotation as RouterServiceContract, with
 * cache set to 2.
 */
package app.router.service;

import com.didi.drouter.annotation.Service;

import app.binding.feature.router.RouterServiceContract;

@Service(
        cache = 2,
        function = RouterServiceContract.class
)
public final class RouterService implements RouterServiceContract {
}
