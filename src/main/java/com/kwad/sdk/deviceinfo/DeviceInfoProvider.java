/*
 * Supplies device identifiers through a lazily created singleton that forwards each getter to a
 * static delegate. When no delegate is set, every getter returns the same JSON string, which
 * buildInfoJson builds from false, an empty value and the code 2. setDelegate can replace the
 * delegate at any time, so a getter's result depends on whether setDelegate ran before it.
 */
package com.kwad.sdk.deviceinfo;

import com.guard.strings.codec.StringDecoder;

import java.util.HashMap;

import shield.runtime.strings.codec.core.StringCodec;

import org.json.JSONObject;

public class DeviceInfoProvider implements DeviceInfoSource {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile DeviceInfoProvider instance;
    /**
     * Static and shared by the single instance. Null selects the fallback JSON in every getter.
     */
    private static DeviceInfoDelegate delegate;

    private DeviceInfoProvider() {

    }

    /**
     * The first check avoids locking once the instance exists. The second check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static DeviceInfoProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoProvider.class) {
                if (instance == null) {
                    instance = new DeviceInfoProvider();
                }
            }
        }
        return instance;
    }

    private static String getDefaultValue() {
        return buildInfoJson(false, "", 2);
    }

    public static void setDelegate(DeviceInfoDelegate deviceInfoDelegate) {
        delegate = deviceInfoDelegate;
    }

    @Override
    public final String getAndroidId() {
        if (delegate != null) {
            return delegate.getAndroidId();
        } else {
            return getDefaultValue();
        }
    }

    @Override
    public final String getImei() {
        if (delegate != null) {
            return delegate.getImei();
        } else {
            return getDefaultValue();
        }
    }

    @Override
    public final String getMacAddress() {
        if (delegate != null) {
            return delegate.getMacAddress();
        } else {
            return getDefaultValue();
        }
    }

    @Override
    public final String getIccId() {
        if (delegate != null) {
            return delegate.getIccId();
        } else {
            return getDefaultValue();
        }
    }


    @Override
    public final String getOaid() {
        if (delegate != null) {
            return delegate.getOaid();
        } else {
            return getDefaultValue();
        }
    }

    /**
     * Builds a three-key JSON object in which the boolean and the integer are stored as strings
     * and obj is stored as given. For example, (false, "", 2) stores "false", the empty string and
     * "2" under the three keys.
     */
    public static String buildInfoJson(boolean z, Object obj, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringCodec.decode(new byte[]{}, 220), String.valueOf(z));
        hashMap.put(StringDecoder.decode(new byte[]{}, 101), obj);
        hashMap.put(StringCodec.decode(new byte[]{}, 85), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }
}
