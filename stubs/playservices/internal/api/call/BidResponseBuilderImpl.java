// Stand-in for the carried Play services client API's default status-to-exception mapper (ResultCallTask
// checks its callback is one): a type only.
package internal.api.call;

public class BidResponseBuilderImpl implements BidResponseBuilder {
}
