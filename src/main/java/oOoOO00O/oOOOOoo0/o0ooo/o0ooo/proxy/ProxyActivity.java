package oOoOO00O.oOOOOoo0.o0ooo.o0ooo.proxy;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that hosts pages run through the proxy: it keeps the one instance that is alive, the
 * fallback activity of the ad layer when no other is known.
 */
public class ProxyActivity extends Activity {
    private static ProxyActivity instance;

    public static Activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
