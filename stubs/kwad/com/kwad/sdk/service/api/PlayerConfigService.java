/*
 * Stands for the Kuaishou ad SDK's player settings service (com.kwad.sdk.service.api.PlayerConfigService), an SDK
 * internal not in this tree, looked up in ServiceProvider (none is registered here): whether the system decodes in
 * software.
 */
package com.kwad.sdk.service.api;

public interface PlayerConfigService {
    boolean isSystemSoftDecode();
}
