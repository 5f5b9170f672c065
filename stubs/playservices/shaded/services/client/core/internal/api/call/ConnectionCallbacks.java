// Stand-in for the shaded Play services client's connection callbacks that internal.api.Api's builders take.
package shaded.services.client.core.internal.api.call;

public interface ConnectionCallbacks {
}
