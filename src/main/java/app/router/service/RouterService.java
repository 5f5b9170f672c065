package app.router.service;

import com.didi.drouter.annotation.Service;

import app.module.feature.api.service.RouterServiceContract;

@Service(
        cache = 2,
        function = RouterServiceContract.class
)
public final class RouterService implements RouterServiceContract {
}
