// Stand-in for the carried Play services client API's manager whose handler AccountCallbackHandler posts to.
package internal.api.call;

import android.os.Handler;

public class ChargeManager {
    public Handler handler;
}
