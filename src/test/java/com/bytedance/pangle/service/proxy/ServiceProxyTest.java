package com.bytedance.pangle.service.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bytedance.pangle.IServiceConnection;
import com.bytedance.pangle.service.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The plugin-service proxy starts a plugin's service, binds callers to it and lets it go by its rules. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest {
    static final List<String> events = new ArrayList<>();
    static final IBinder BINDER = new Binder();

    /** A service of the placeholder plugin. */
    public static class EchoService extends PluginService {
        @Override
        public void onCreate() {
            events.add("create");
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            events.add("start");
            return 0;
        }

        @Override
        public IBinder onBind(Intent intent) {
            events.add("bind");
            return BINDER;
        }

        @Override
        public boolean onUnbind(Intent intent) {
            events.add("unbind");
            return false;
        }

        @Override
        public void onDestroy() {
            events.add("destroy");
        }
    }

    /** A second service class, so that the singleton proxy's state of one test doesn't meet the other's. */
    public static class OtherService extends EchoService {
    }

    static class Connection implements IServiceConnection {
        final int id;
        ComponentName name;
        IBinder service;

        Connection(int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void connected(ComponentName name, IBinder service) {
            this.name = name;
            this.service = service;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    private static Intent intentFor(Class<?> service) {
        return new Intent().setComponent(new ComponentName("com.example.plugin", service.getName()));
    }

    @Test
    public void boundOnlyServiceGoesWithItsLastConnection() throws Exception {
        events.clear();
        ServiceProxy proxy = ServiceProxy.getInstance();
        Intent intent = intentFor(EchoService.class);
        Connection first = new Connection(1);
        Connection second = new Connection(2);

        assertTrue(proxy.bindService(intent, first, 0, "com.example.plugin"));
        assertTrue(proxy.bindService(intent, second, 0, "com.example.plugin"));

        assertSame(BINDER, first.service);
        assertSame(BINDER, second.service);
        assertEquals(intent.getComponent(), first.name);
        proxy.unbindService(first);
        assertEquals("[create, bind]", events.toString());
        proxy.unbindService(new Connection(2)); // the same connection seen through another proxy object
        assertEquals("[create, bind, unbind, destroy]", events.toString());
    }

    @Test
    public void startedServiceStaysUntilStoppedAndUnbound() throws Exception {
        events.clear();
        ServiceProxy proxy = ServiceProxy.getInstance();
        Intent intent = intentFor(OtherService.class);
        Connection connection = new Connection(3);

        assertEquals(intent.getComponent(), proxy.startService(intent, "com.example.plugin"));
        proxy.bindService(intent, connection, 0, "com.example.plugin");
        proxy.unbindService(connection);
        assertEquals("[create, start, bind, unbind]", events.toString());

        proxy.stopService(intent, "com.example.plugin");
        assertEquals("[create, start, bind, unbind, destroy]", events.toString());
    }
}
