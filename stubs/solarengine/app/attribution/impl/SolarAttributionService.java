/* Stand-in for the SolarEngine attribution service (the attribution SDK's side, not rebuilt) that the
 * pay module's generated registry (com.dorremex.services.PayRouterIndex) files under
 * AttributionRegistrar. Its callers call no member of it: it sends nothing and follows no lifecycle. */
package app.attribution.impl;

import app.core.base.util.registry.binding.AttributionRegistrar;

public class SolarAttributionService implements AttributionRegistrar {
}
