// Stand-in for the shaded Play services client's account accessor (internal.api.Api.Client names it): a type only.
package shaded.services.client.core.internal.support;

public interface AccountAccessor {
}
