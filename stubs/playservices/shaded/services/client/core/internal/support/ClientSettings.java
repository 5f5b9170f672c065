// Stand-in for the shaded Play services client's settings (internal.api.Api's builders take them): a type only.
package shaded.services.client.core.internal.support;

public class ClientSettings {
}
