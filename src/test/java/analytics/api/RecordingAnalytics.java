package analytics.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

/** A test analytics SDK, found by EventDispatcher through META-INF/services: records what reaches it. */
public class RecordingAnalytics extends AbstractAnalytics {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    @Override public void applicationAttachBaseContext(Application application) { calls.add("attach"); }
    @Override public void applicationOnCreate(Application application) { calls.add("appCreate"); }
    @Override public boolean init(Context context) { calls.add("init"); return true; }
    @Override public void onDestroy(Activity activity) { }
    @Override public void onPause(Activity activity) { calls.add("pause"); }
    @Override public void onResume(Activity activity) { calls.add("resume"); }
    @Override public void pay(double cash, double coin, int source) { }
    @Override public void pay(double cash, String goods, int count, double amount, int paymentType) { }
    @Override public void buy(String goods, int amount, double price) { }
    @Override public void bonus(String goods, int amount, double price, int source) { }
    @Override public void bonus(double coin, int source) { }
    @Override public void use(String goods, int amount, double price) { }
    @Override public void startLevel(String level) { }
    @Override public void finishLevel(String level, String duration) { }
    @Override public void failLevel(String level, String duration) { }
    @Override public void setDebugMode(boolean enable) { }
    @Override public void setOpenGLContext(GL10 gl) { }
    @Override public void setPlayerLevel(int level) { }
    @Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
    @Override public void onCreate(Activity activity) { }
    @Override public void profileSignIn(String accountId) { }
    @Override public void profileSignIn(String provider, String accountId) { }
    @Override public void profileSignOff() { }
    @Override public void event(Context context, String path) { }
    @Override public void event(Context context, String path, String value) { }
    @Override public void event(Context context, String path, HashMap<String, String> map) { calls.add("event:" + path + map); }
    @Override public void eventValue(Context context, String path, HashMap<String, String> params, int times) { }
}
