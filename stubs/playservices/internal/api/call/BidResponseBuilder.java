// Stand-in for the carried Play services client API's status-to-exception mapper that ResultCallTask holds: a type only.
package internal.api.call;

public interface BidResponseBuilder {
}
