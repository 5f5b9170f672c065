// Stand-in for the shaded Play services client's API feature type (internal.api names it): a type only.
package shaded.services.client.core.internal;

public class Feature {
}
