// Stand-in for the carried Play services client API's listener entry that ListenerPair holds: a type only.
package internal.api.call;

public class PayOrder {
}
