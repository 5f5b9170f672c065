// Stand-in for the shaded Play services client's availability checker, held by
// internal.api.call.DialogCancelCallback: a type only (Play services are never available here).
package shaded.services.client.core.internal;

public class ApiAvailability {
}
