/* Stand-in for the attribution module's service type (the attribution SDK's side, not rebuilt): the
 * type under which the pay module's generated registry (com.dorremex.services.PayRouterIndex) files
 * its attribution service. Its callers call no member of it. */
package app.core.base.util.registry.binding;

public interface AttributionRegistrar {
}
