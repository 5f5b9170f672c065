/* Stand-in name for the pay service SDK's order parameters: the tree carries them as
 * app.order.bridge.model.PayOrder (same members: built from / turned into a map, channel, amount,
 * urls, buyer, description, extras, pay type, mode, result code), so this name only hands on to it. */
package app.order.bridge;

import app.order.bridge.model.PayOrder;

import java.util.HashMap;

public class PayParams extends PayOrder {
    public PayParams() {
        super();
    }

    public PayParams(HashMap<String, String> values) {
        super(values);
    }
}
