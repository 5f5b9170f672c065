/*
 * Exposes a table of named handlers that each turn a JSONObject argument into a JSONObject reply,
 * and streams motion-sensor readings back into a session object that is held only weakly. The
 * constructor fills the name-to-handler map once through m(). Callers look names up through
 * vf(String, JSONObject), which returns a -1 status object for an unknown name and null when a
 * handler throws. Most handlers fetch the session through qv() on every call, answer -1 when it
 * has been collected, and otherwise delegate to one of its methods and mark the reply with 1. Four
 * SensorEventListener fields push accelerometer, gyroscope, linear-acceleration and orientation
 * values to session.vf(name, data), and several handlers and s() pass these listeners with the
 * Context to methods of b.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class x {
    /**
     * Context read from the session once, at construction, and passed as the first argument to
     * every b call; unlike the session it is held strongly.
     */
    private Context vf;
    /**
     * Handler table keyed by decoded names. It is filled only by m() during construction and read
     * by the dispatcher and by the handler that lists every name. HashMap.put replaces any
     * existing entry, so when two registrations decode to equal names, only the later one stays.
     */
    private Map<String, vf> m = new HashMap<String, vf>();
    /**
     * Weak reference to the session, so this object does not keep the session alive; every access
     * goes through qv(), which yields null once the session is collected.
     */
    private WeakReference<ei> s;

    /**
     * Reads the Context before wrapping the session, so a null session fails here with a
     * NullPointerException before any handler is registered.
     */
    public x(ei session) {
        this.vf = session.getContext();
        this.s = new WeakReference<ei>(session);
        m();
    }

    /**
     * Returns session.kk(), or null when the session is gone. Handlers that only need to know
     * whether that object exists call this and report -1 or 1, and never use the object itself.
     */
    private com.bytedance.sdk.openadsdk.d.vf cy() {
        ei session = qv();
        if (session == null) {
            return null;
        }
        return session.kk();
    }

    /**
     * Registers every handler in one fixed order, which matters because a later put under an equal
     * name replaces an earlier one. Each reply carries a status entry: 1 on success, -1 when the
     * session or needed object is missing or an exception is caught. The anonymous classes read
     * qv(), cy() and the listener fields at call time rather than at registration, so a session
     * collected after construction is seen as null.
     */
    private void m() {
        // Returns the object from session.u() with status 1 added. The two -1 paths write
        // different keys, one for a null result and one for a missing session. A later
        // registration uses the same decode arguments for its name, so if both decode equal, that
        // later entry replaces this one.
        m.put(NativeStringDecoder.decode(new byte[]{}, 141), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                if (session != null) {
                    JSONObject data = session.u();
                    if (data != null) {
                        // Mutates the object returned by session.u() in place rather than copying
                        // it, so the added status entry is also visible through any other
                        // reference the session keeps to it.
                        data.put(StringDecodeKt.decode(new byte[]{}, 199), 1);
                        return data;
                    }
                    JSONObject error = new JSONObject();
                    error.put(NativeStringDecoder.decode(new byte[]{}, 167), -1);
                    return error;
                }
                JSONObject error = new JSONObject();
                error.put(NativeStringDecoder.decode(new byte[]{}, 102), -1);
                return error;
            }
        });

        // Builds a descriptive reply: status 1, two fixed string pairs, an array of every
        // registered name, and then values read from the session when it is still reachable. With
        // no session, the reply has only the fixed part.
        m.put(StringDecodeKt.decode(new byte[]{}, 242), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(StringDecodeKt.decode(new byte[]{}, 240), 1);
                result.put(StringDecodeKt.decode(new byte[]{}, 67), StringDecodeKt.decode(new byte[]{}, 132));
                result.put(StringDecodeKt.decode(new byte[]{}, 152), NativeStringDecoder.decode(new byte[]{}, 48));
                JSONArray apiArray = new JSONArray();
                // Reads the live key set at call time, so the array lists each distinct name in
                // the finished table, including this handler's own. HashMap iteration order is not
                // guaranteed, so callers should not rely on the array's order.
                for (String apiName : x.this.vf()) {
                    apiArray.put(apiName);
                }
                result.put(StringDecodeKt.decode(new byte[]{}, 228), apiArray);

                ei session = qv();
                if (session != null) {
                    result.put(StringDecodeKt.decode(new byte[]{}, 56), session.x());
                    result.put(NativeStringDecoder.decode(new byte[]{}, 71), session.q());
                    result.put(StringDecodeKt.decode(new byte[]{}, 66), session.m());
                    result.put(NativeStringDecoder.decode(new byte[]{}, 129), session.qv());
                    result.put(NativeStringDecoder.decode(new byte[]{}, 88), session.cy());
                    // Copies each entry of session.vf() to the top level of the reply.
                    // JSONObject.put replaces existing keys, so an entry whose key matches an
                    // earlier field or the status key overwrites it.
                    for (Map.Entry<String, String> entry : session.vf().entrySet()) {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }

                return result;
            }
        });

        // Returns only constant pairs and status 1. It never touches the session, so it still
        // answers after the session is collected.
        m.put(StringDecodeKt.decode(new byte[]{}, 25), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(NativeStringDecoder.decode(new byte[]{}, 201), 1);
                result.put(StringDecodeKt.decode(new byte[]{}, 91), NativeStringDecoder.decode(new byte[]{}, 198));
                result.put(NativeStringDecoder.decode(new byte[]{}, 135), StringDecodeKt.decode(new byte[]{}, 137));
                result.put(StringDecodeKt.decode(new byte[]{}, 112), NativeStringDecoder.decode(new byte[]{}, 213));
                return result;
            }
        });

        // Reports only whether cy() yields an object: -1 when it is null, which also covers a
        // collected session, and 1 otherwise. Nothing is read from args.
        m.put(StringDecodeKt.decode(new byte[]{}, 107), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                com.bytedance.sdk.openadsdk.d.vf controller = cy();
                JSONObject data = new JSONObject();
                if (controller == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 24), -1);
                    return data;
                }
                data.put(NativeStringDecoder.decode(new byte[]{}, 57), 1);
                return data;
            }
        });

        // Runs the same presence check as the previous handler, but under the same decode
        // arguments as the first handler. If the two names decode equal, HashMap.put keeps only
        // this entry.
        m.put(NativeStringDecoder.decode(new byte[]{}, 141), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                com.bytedance.sdk.openadsdk.d.vf controller = cy();
                JSONObject data = new JSONObject();
                if (controller == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 107), -1);
                    return data;
                }
                data.put(StringDecodeKt.decode(new byte[]{}, 139), 1);
                return data;
            }
        });

        // Wraps the value from session.ei() under a fixed key, next to status 1.
        m.put(StringDecodeKt.decode(new byte[]{}, 58), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                if (session == null) {
                    JSONObject data = new JSONObject();
                    data.put(StringDecodeKt.decode(new byte[]{}, 120), -1);
                    return data;
                }

                JSONObject data = new JSONObject();
                data.put(StringDecodeKt.decode(new byte[]{}, 241), 1);
                data.put(NativeStringDecoder.decode(new byte[]{}, 202), session.ei());
                return data;
            }
        });

        // Same shape as the previous handler, but the value comes from session.uv().
        m.put(NativeStringDecoder.decode(new byte[]{}, 148), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                if (session == null) {
                    JSONObject data = new JSONObject();
                    data.put(NativeStringDecoder.decode(new byte[]{}, 129), -1);
                    return data;
                }

                JSONObject data = new JSONObject();
                data.put(NativeStringDecoder.decode(new byte[]{}, 241), 1);
                data.put(NativeStringDecoder.decode(new byte[]{}, 245), session.uv());
                return data;
            }
        });

        // Returns the session.xg() object itself with the status added. If that call returns null,
        // the put throws; the dispatcher catches the exception and returns null instead of a
        // status object.
        m.put(StringDecodeKt.decode(new byte[]{}, 215), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                if (session == null) {
                    JSONObject data = new JSONObject();
                    data.put(NativeStringDecoder.decode(new byte[]{}, 247), -1);
                    return data;
                }
                JSONObject data = session.xg();
                data.put(StringDecodeKt.decode(new byte[]{}, 184), 1);
                return data;
            }
        });

        m.put(NativeStringDecoder.decode(new byte[]{}, 176), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // The delay comes from args when present, and defaults to
                    // SensorManager.SENSOR_DELAY_UI (platform value 2) when args is null or the
                    // key is missing or not readable as an int. For example, {key: 0} gives 0 and
                    // null args give 2. The Context, the accelerometer listener qv and that delay
                    // then go to b.vf.
                    int delay = args != null ? args.optInt(StringDecodeKt.decode(new byte[]{}, 248), SensorManager.SENSOR_DELAY_UI) : SensorManager.SENSOR_DELAY_UI;
                    b.vf(vf, qv, delay);
                    result.put(StringDecodeKt.decode(new byte[]{}, 140), 1);
                } catch (Throwable e) {
                    uv.vf(StringDecodeKt.decode(new byte[]{}, 212), NativeStringDecoder.decode(new byte[]{}, 16), e);
                    result.put(StringDecodeKt.decode(new byte[]{}, 115), -1);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 247), e.toString());
                }
                return result;
            }
        });

        // Passes the Context and listener qv to the two-argument b.vf, the same call s() makes for
        // it. Status 1 is written only if that call returns normally.
        m.put(NativeStringDecoder.decode(new byte[]{}, 226), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    b.vf(vf, qv);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 13), 1);
                } catch (Throwable e) {
                    uv.vf(StringDecodeKt.decode(new byte[]{}, 194), StringDecodeKt.decode(new byte[]{}, 35), e);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 14), -1);
                    result.put(StringDecodeKt.decode(new byte[]{}, 88), e.toString());
                }
                return result;
            }
        });

        // Same pattern as the qv handler, but the gyroscope listener cy goes to b.s. Its optional
        // delay is read under its own key and falls back to SENSOR_DELAY_UI the same way.
        m.put(StringDecodeKt.decode(new byte[]{}, 121), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int delay = args != null ? args.optInt(NativeStringDecoder.decode(new byte[]{}, 166), SensorManager.SENSOR_DELAY_UI) : SensorManager.SENSOR_DELAY_UI;
                    b.s(vf, cy, delay);
                    result.put(StringDecodeKt.decode(new byte[]{}, 175), 1);
                } catch (Throwable e) {
                    uv.vf(NativeStringDecoder.decode(new byte[]{}, 20), StringDecodeKt.decode(new byte[]{}, 117), e);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 212), -1);
                    result.put(StringDecodeKt.decode(new byte[]{}, 93), e.toString());
                }
                return result;
            }
        });

        // Two-argument b.vf with listener cy, mirroring the qv counterpart, with the same
        // catch-and-report shape.
        m.put(NativeStringDecoder.decode(new byte[]{}, 221), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    b.vf(vf, cy);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 23), 1);
                } catch (Throwable e) {
                    uv.vf(NativeStringDecoder.decode(new byte[]{}, 208), NativeStringDecoder.decode(new byte[]{}, 6), e);
                    result.put(StringDecodeKt.decode(new byte[]{}, 193), -1);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 255), e.toString());
                }
                return result;
            }
        });

        // Linear-acceleration listener x_3 goes to b.m with the optional delay, defaulting to
        // SENSOR_DELAY_UI.
        m.put(StringDecodeKt.decode(new byte[]{}, 169), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int delay = args != null ? args.optInt(StringDecodeKt.decode(new byte[]{}, 17), SensorManager.SENSOR_DELAY_UI) : SensorManager.SENSOR_DELAY_UI;
                    b.m(vf, x_3, delay);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 142), 1);
                } catch (Throwable e) {
                    uv.vf(StringDecodeKt.decode(new byte[]{}, 189), NativeStringDecoder.decode(new byte[]{}, 6), e);
                    result.put(StringDecodeKt.decode(new byte[]{}, 241), -1);
                    result.put(StringDecodeKt.decode(new byte[]{}, 125), e.toString());
                }
                return result;
            }
        });

        // Two-argument b.vf with listener x_3.
        m.put(NativeStringDecoder.decode(new byte[]{}, 45), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    b.vf(vf, x_3);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 28), 1);
                } catch (Throwable e) {
                    uv.vf(NativeStringDecoder.decode(new byte[]{}, 2), NativeStringDecoder.decode(new byte[]{}, 107), e);
                    result.put(StringDecodeKt.decode(new byte[]{}, 140), -1);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 99), e.toString());
                }
                return result;
            }
        });

        // Orientation listener uv_3 goes to b.qv with the optional delay. That listener consumes
        // both accelerometer and magnetic-field events, so it needs both kinds of event to produce
        // meaningful angles.
        m.put(NativeStringDecoder.decode(new byte[]{}, 204), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int delay = args != null ? args.optInt(NativeStringDecoder.decode(new byte[]{}, 132), SensorManager.SENSOR_DELAY_UI) : SensorManager.SENSOR_DELAY_UI;
                    b.qv(vf, uv_3, delay);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 229), 1);
                } catch (Throwable e) {
                    uv.vf(StringDecodeKt.decode(new byte[]{}, 200), StringDecodeKt.decode(new byte[]{}, 245), e);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 248), -1);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 108), e.toString());
                }
                return result;
            }
        });

        // Two-argument b.vf with listener uv_3. Its name uses the same decode arguments as a later
        // session.m(args) handler, so if they decode equal, only the later entry stays in the
        // table.
        m.put(NativeStringDecoder.decode(new byte[]{}, 210), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    b.vf(vf, uv_3);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 31), 1);
                } catch (Throwable e) {
                    uv.vf(StringDecodeKt.decode(new byte[]{}, 70), NativeStringDecoder.decode(new byte[]{}, 29), e);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 239), -1);
                    result.put(StringDecodeKt.decode(new byte[]{}, 115), e.toString());
                }
                return result;
            }
        });

        // Passes the Context and a fixed 300L to b.vf; args are not read. Its decode arguments
        // match a later session.dj() handler, so on a name collision only that later entry
        // remains.
        m.put(NativeStringDecoder.decode(new byte[]{}, 20), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    b.vf(vf, 300L);
                    result.put(StringDecodeKt.decode(new byte[]{}, 229), 1);
                } catch (Throwable e) {
                    uv.vf(StringDecodeKt.decode(new byte[]{}, 156), NativeStringDecoder.decode(new byte[]{}, 13), e);
                    result.put(StringDecodeKt.decode(new byte[]{}, 161), -1);
                    result.put(StringDecodeKt.decode(new byte[]{}, 43), e.toString());
                }
                return result;
            }
        });

        // Same as the previous handler, but passes 150L.
        m.put(StringDecodeKt.decode(new byte[]{}, 51), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    b.vf(vf, 150L);
                    result.put(StringDecodeKt.decode(new byte[]{}, 134), 1);
                } catch (Throwable e) {
                    uv.vf(NativeStringDecoder.decode(new byte[]{}, 16), StringDecodeKt.decode(new byte[]{}, 212), e);
                    result.put(StringDecodeKt.decode(new byte[]{}, 185), -1);
                    result.put(NativeStringDecoder.decode(new byte[]{}, 23), e.toString());
                }
                return result;
            }
        });

        // On success the reply is the session.s() object itself, and the fresh object created
        // first is discarded. That fresh object is used only for the -1 case. A null from
        // session.s() makes the put throw, and the dispatcher then returns null.
        m.put(NativeStringDecoder.decode(new byte[]{}, 67), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject result = new JSONObject();
                if (session != null) {
                    result = session.s();
                    result.put(StringDecodeKt.decode(new byte[]{}, 25), 1);
                } else {
                    result.put(StringDecodeKt.decode(new byte[]{}, 147), -1);
                }
                return result;
            }
        });

        // Calls session.bz() for its effect. Both outcomes write the same key, so callers tell
        // them apart only by -1 versus 1.
        m.put(StringDecodeKt.decode(new byte[]{}, 162), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                JSONObject data = new JSONObject();
                ei session = qv();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 160), -1);
                    return data;
                }

                session.bz();
                data.put(StringDecodeKt.decode(new byte[]{}, 160), 1);
                return data;
            }
        });

        // Accepts any args and returns an empty object with no status entry, so a caller that
        // checks for 1 or -1 finds neither.
        m.put(NativeStringDecoder.decode(new byte[]{}, 132), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                //do nothing
                return new JSONObject();
            }
        });

        m.put(NativeStringDecoder.decode(new byte[]{}, 85), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                // Needs both the session and args; either one missing gives -1 without calling the
                // session.
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null || args == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 184), -1);
                    return data;
                }
                // optString with a null default and optJSONObject both give null when the key is
                // absent, and optJSONObject also gives null when the value is not an object. So
                // session.s(name, status) can receive null for either argument.
                String objectName = args.optString(StringDecodeKt.decode(new byte[]{}, 44), null);
                JSONObject objectStatus = args.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 183));
                session.s(objectName, objectStatus);
                data.put(NativeStringDecoder.decode(new byte[]{}, 168), 1);
                return data;
            }
        });

        // Checks only that the session exists and reports the status; args are ignored. The later
        // session.ia() handler uses the same decode arguments and would replace this one on a
        // collision.
        m.put(StringDecodeKt.decode(new byte[]{}, 109), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 114), -1);
                    return data;
                }

                data.put(StringDecodeKt.decode(new byte[]{}, 64), 1);
                //do nothing
                return data;
            }
        });

        // Session presence check only: -1 without a session, otherwise 1. No session method is
        // called.
        m.put(StringDecodeKt.decode(new byte[]{}, 172), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 116), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 64), 1);
                return data;
            }
        });

        // Another session presence check with its own status keys; args are ignored.
        m.put(StringDecodeKt.decode(new byte[]{}, 202), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 195), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 114), 1);
                //do nothing
                return data;
            }
        });

        // Returns the session.tt() object with status added. A null return there ends in a caught
        // exception and a null reply from the dispatcher.
        m.put(StringDecodeKt.decode(new byte[]{}, 45), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 138), -1);
                    return data;
                }

                JSONObject info = session.tt();
                info.put(StringDecodeKt.decode(new byte[]{}, 180), 1);
                return info;
            }
        });

        // Calls session.dj() and reports 1 after it returns. This registration can replace the
        // earlier fixed-300L handler if their names decode equal.
        m.put(NativeStringDecoder.decode(new byte[]{}, 20), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 67), -1);
                    return data;
                }

                session.dj();
                data.put(NativeStringDecoder.decode(new byte[]{}, 50), 1);
                return data;
            }
        });

        // Forwards args unchanged to session.fc, including a null args, and leaves any checks to
        // that method.
        m.put(NativeStringDecoder.decode(new byte[]{}, 254), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 36), -1);
                    return data;
                }

                session.fc(args);
                data.put(NativeStringDecoder.decode(new byte[]{}, 92), 1);
                return data;
            }
        });

        // Returns the no-argument session.v() object with status added. The last host-check
        // handler shares these decode arguments and would replace this entry on a collision.
        m.put(NativeStringDecoder.decode(new byte[]{}, 250), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 173), -1);
                    return data;
                }

                JSONObject info = session.v();
                info.put(NativeStringDecoder.decode(new byte[]{}, 14), 1);
                return info;
            }
        });

        // Returns the session.n() object with status added, in the same way as the session.v()
        // handler.
        m.put(NativeStringDecoder.decode(new byte[]{}, 69), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 189), -1);
                    return data;
                }

                JSONObject info = session.n();
                info.put(NativeStringDecoder.decode(new byte[]{}, 94), 1);
                return info;
            }
        });

        // The status of the session.p() object depends on one entry. isNull is true both when that
        // key is absent and when it holds JSONObject.NULL, so either case yields -1. The object is
        // returned in both cases, with its other fields intact.
        m.put(StringDecodeKt.decode(new byte[]{}, 234), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 63), -1);
                    return data;
                }

                JSONObject batteryInfo = session.p();
                if (batteryInfo.isNull(StringDecodeKt.decode(new byte[]{}, 249))) {
                    batteryInfo.put(StringDecodeKt.decode(new byte[]{}, 33), -1);
                } else {
                    batteryInfo.put(StringDecodeKt.decode(new byte[]{}, 144), 1);
                }
                return batteryInfo;
            }
        });

        // Passes args to session.vf(JSONObject). This one-argument overload is distinct from the
        // two-argument session.vf the sensor listeners call.
        m.put(StringDecodeKt.decode(new byte[]{}, 105), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 109), -1);
                    return data;
                }

                session.vf(args);
                data.put(NativeStringDecoder.decode(new byte[]{}, 73), 1);
                return data;
            }
        });

        // Passes args to session.s(JSONObject), the one-argument overload, separate from s() and
        // s(String, JSONObject).
        m.put(NativeStringDecoder.decode(new byte[]{}, 53), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 5), -1);
                    return data;
                }

                session.s(args);
                data.put(StringDecodeKt.decode(new byte[]{}, 204), 1);
                return data;
            }
        });

        // Passes args to session.m(args). If the names collide, this entry is the one that
        // replaces the earlier uv_3 handler.
        m.put(NativeStringDecoder.decode(new byte[]{}, 210), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 12), -1);
                    return data;
                }

                session.m(args);
                data.put(NativeStringDecoder.decode(new byte[]{}, 42), 1);
                return data;
            }
        });

        // Passes args to session.qv(args) and reports 1 once that call returns.
        m.put(StringDecodeKt.decode(new byte[]{}, 56), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 171), -1);
                    return data;
                }

                session.qv(args);
                data.put(NativeStringDecoder.decode(new byte[]{}, 144), 1);
                return data;
            }
        });

        // Returns the session.g() object with status added; a null there becomes a null dispatcher
        // reply.
        m.put(NativeStringDecoder.decode(new byte[]{}, 232), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 154), -1);
                    return data;
                }

                JSONObject info = session.g();
                info.put(NativeStringDecoder.decode(new byte[]{}, 150), 1);
                return info;
            }
        });

        // Calls session.be() for its effect and reports 1; args are ignored.
        m.put(StringDecodeKt.decode(new byte[]{}, 225), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 150), -1);
                    return data;
                }

                session.be();
                data.put(NativeStringDecoder.decode(new byte[]{}, 228), 1);
                return data;
            }
        });

        // Passes args to session.x(args), the overload taking a JSONObject.
        m.put(NativeStringDecoder.decode(new byte[]{}, 150), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 57), -1);
                    return data;
                }

                session.x(args);
                data.put(NativeStringDecoder.decode(new byte[]{}, 104), 1);
                return data;
            }
        });

        // Calls session.if__3() and reports 1 once it returns without throwing.
        m.put(StringDecodeKt.decode(new byte[]{}, 21), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 11), -1);
                    return data;
                }

                session.if__3();
                data.put(StringDecodeKt.decode(new byte[]{}, 135), 1);
                return data;
            }
        });

        // Calls session.ia(). Its decode arguments match the earlier presence-only handler, which
        // this put replaces if they are equal.
        m.put(StringDecodeKt.decode(new byte[]{}, 109), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 52), -1);
                    return data;
                }

                session.ia();
                data.put(StringDecodeKt.decode(new byte[]{}, 204), 1);
                return data;
            }
        });

        // Calls session.yq() and reports 1; args are ignored.
        m.put(NativeStringDecoder.decode(new byte[]{}, 9), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 51), -1);
                    return data;
                }

                session.yq();
                data.put(StringDecodeKt.decode(new byte[]{}, 6), 1);
                return data;
            }
        });

        // Calls session.f() and reports 1; args are ignored.
        m.put(NativeStringDecoder.decode(new byte[]{}, 206), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 239), -1);
                    return data;
                }

                session.f();
                data.put(StringDecodeKt.decode(new byte[]{}, 238), 1);
                return data;
            }
        });

        // Session presence check only, with no session call on success.
        m.put(NativeStringDecoder.decode(new byte[]{}, 97), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 154), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 115), 1);
                //do nothing
                return data;
            }
        });

        // Passes args to session.uv(args), unlike the no-argument session.uv() used for a value
        // earlier.
        m.put(NativeStringDecoder.decode(new byte[]{}, 195), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 95), -1);
                    return data;
                }

                session.uv(args);
                data.put(NativeStringDecoder.decode(new byte[]{}, 59), 1);
                return data;
            }
        });

        // Session presence check only; 1 means just that the session is still reachable.
        m.put(StringDecodeKt.decode(new byte[]{}, 130), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 11), -1);
                    return data;
                }

                data.put(StringDecodeKt.decode(new byte[]{}, 139), 1);
                //do nothing
                return data;
            }
        });

        // Calls session.i() and reports 1.
        m.put(NativeStringDecoder.decode(new byte[]{}, 38), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 89), -1);
                    return data;
                }

                session.i();
                data.put(NativeStringDecoder.decode(new byte[]{}, 176), 1);
                return data;
            }
        });

        // Calls session.pa() and reports 1.
        m.put(NativeStringDecoder.decode(new byte[]{}, 86), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 153), -1);
                    return data;
                }

                session.pa();
                data.put(NativeStringDecoder.decode(new byte[]{}, 249), 1);
                return data;
            }
        });

        // Passes args to session.ei(args), the overload taking a JSONObject, not the value getter
        // used earlier.
        m.put(NativeStringDecoder.decode(new byte[]{}, 63), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 140), -1);
                    return data;
                }

                session.ei(args);
                data.put(StringDecodeKt.decode(new byte[]{}, 230), 1);
                return data;
            }
        });

        // Session presence check only.
        m.put(StringDecodeKt.decode(new byte[]{}, 102), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 63), -1);
                    return data;
                }

                data.put(StringDecodeKt.decode(new byte[]{}, 225), 1);
                //do nothing
                return data;
            }
        });

        // Session presence check only; the status key differs between the failure and success
        // paths.
        m.put(StringDecodeKt.decode(new byte[]{}, 97), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();

                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 48), -1);
                    return data;
                }

                data.put(StringDecodeKt.decode(new byte[]{}, 36), 1);
                return data;
            }
        });

        // Session presence check only.
        m.put(NativeStringDecoder.decode(new byte[]{}, 58), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();

                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 65), -1);
                    return data;
                }

                data.put(StringDecodeKt.decode(new byte[]{}, 152), 1);
                //do nothing
                return data;
            }
        });

        // Session presence check only; this is the last handler that consults qv().
        m.put(StringDecodeKt.decode(new byte[]{}, 252), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();

                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 218), -1);
                    return data;
                }

                data.put(StringDecodeKt.decode(new byte[]{}, 113), 1);
                //do nothing
                return data;
            }
        });

        // Returns the object from session.v(args), the overload taking args, with status added. A
        // null from it becomes a null dispatcher reply.
        m.put(NativeStringDecoder.decode(new byte[]{}, 165), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();
                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 49), -1);
                    return data;
                }

                JSONObject adObjectsBySceneID = session.v(args);
                adObjectsBySceneID.put(NativeStringDecoder.decode(new byte[]{}, 195), 1);
                return adObjectsBySceneID;

            }
        });

        // Returns the object from session.b(args) with status added, in the same way as the
        // previous handler.
        m.put(NativeStringDecoder.decode(new byte[]{}, 197), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                ei session = qv();

                JSONObject data = new JSONObject();
                if (session == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 194), -1);
                    return data;
                }

                JSONObject adObjectsBySceneID = session.b(args);
                adObjectsBySceneID.put(NativeStringDecoder.decode(new byte[]{}, 234), 1);
                return adObjectsBySceneID;
            }
        });

        // The remaining handlers check only that cy() yields an object. A null there, including
        // when the session is gone, gives -1; otherwise they give 1 with nothing else done.
        m.put(NativeStringDecoder.decode(new byte[]{}, 28), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                com.bytedance.sdk.openadsdk.d.vf host = cy();

                JSONObject data = new JSONObject();
                if (host == null) {
                    data.put(NativeStringDecoder.decode(new byte[]{}, 117), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 88), 1);
                //do nothing
                return data;
            }
        });

        // Presence check on cy(), with its own pair of status keys.
        m.put(StringDecodeKt.decode(new byte[]{}, 48), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                com.bytedance.sdk.openadsdk.d.vf host = cy();

                JSONObject data = new JSONObject();
                if (host == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 212), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 6), 1);
                //do nothing
                return data;
            }
        });

        // Presence check on cy(); args are ignored.
        m.put(StringDecodeKt.decode(new byte[]{}, 117), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                com.bytedance.sdk.openadsdk.d.vf host = cy();

                JSONObject data = new JSONObject();
                if (host == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 61), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 239), 1);
                //do nothing
                return data;
            }
        });

        // Presence check on cy(); args are ignored.
        m.put(NativeStringDecoder.decode(new byte[]{}, 1), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                com.bytedance.sdk.openadsdk.d.vf host = cy();

                JSONObject data = new JSONObject();
                if (host == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 152), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 220), 1);
                //do nothing
                return data;
            }
        });

        // Presence check on cy(). It shares decode arguments with the session.v() handler, and
        // being registered last, it replaces that entry on a collision.
        m.put(NativeStringDecoder.decode(new byte[]{}, 250), new vf() {
            @Override
            public JSONObject vf(JSONObject args) throws Throwable {
                com.bytedance.sdk.openadsdk.d.vf host = cy();

                JSONObject data = new JSONObject();
                if (host == null) {
                    data.put(StringDecodeKt.decode(new byte[]{}, 135), -1);
                    return data;
                }

                data.put(NativeStringDecoder.decode(new byte[]{}, 235), 1);
                //do nothing
                return data;
            }
        });
    }

    /**
     * Accelerometer listener, handed to b by the matching handlers and by s(). It forwards raw
     * axis values to the session while the session is still reachable.
     */
    private SensorEventListener qv = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Events from any other sensor type are ignored, whichever sensor this listener ends
            // up attached to.
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                ei session = qv();
                // Drops the reading when the session has been collected; nothing is buffered for
                // later.
                if (session == null) {
                    return;
                }

                // values[0], values[1] and values[2] are the x, y and z axes as reported by
                // SensorEvent, in m/s² for this sensor type.
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];

                try {
                    JSONObject sensorData = new JSONObject();
                    sensorData.put(NativeStringDecoder.decode(new byte[]{}, 167), x);
                    sensorData.put(StringDecodeKt.decode(new byte[]{}, 11), y);
                    sensorData.put(StringDecodeKt.decode(new byte[]{}, 116), z);
                    // Pushes the three values to session.vf under a fixed event name. Any
                    // Throwable is swallowed, so a failed put or session call never escapes
                    // onSensorChanged.
                    session.vf(StringDecodeKt.decode(new byte[]{}, 141), sensorData);
                } catch (Throwable ignored) {
                }
            }
        }

        // Accuracy changes are ignored by all four listeners.
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    /**
     * Gyroscope listener that forwards angular speed per axis, in degrees rather than radians.
     */
    private SensorEventListener cy = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            //获取传感器类型
            if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                ei session = qv();
                if (session == null) {
                    return;
                }
                // x轴角速度
                float dpsX = (float) Math.toDegrees(sensorEvent.values[0]);

                // y轴角速度
                float dpsY = (float) Math.toDegrees(sensorEvent.values[1]);

                // z轴角速度
                float dpsZ = (float) Math.toDegrees(sensorEvent.values[2]);

                // The three values above were converted with Math.toDegrees from the radians per
                // second that SensorEvent reports. For example, 1.5708 rad/s about x is sent as
                // about 90.0.
                try {
                    JSONObject sensorData = new JSONObject();
                    sensorData.put(NativeStringDecoder.decode(new byte[]{}, 208), dpsX);
                    sensorData.put(StringDecodeKt.decode(new byte[]{}, 210), dpsY);
                    sensorData.put(NativeStringDecoder.decode(new byte[]{}, 61), dpsZ);
                    // Pushes the converted values under the gyroscope event name, with failures
                    // swallowed as in the accelerometer listener.
                    session.vf(StringDecodeKt.decode(new byte[]{}, 36), sensorData);
                } catch (Throwable ignored) {

                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    /**
     * Linear-acceleration listener: the same shape as the accelerometer one, but it accepts only
     * TYPE_LINEAR_ACCELERATION events, whose values exclude gravity.
     */
    private SensorEventListener x_3 = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                ei session = qv();
                if (session == null) {
                    return;
                }

                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];

                try {
                    JSONObject sensorData = new JSONObject();
                    sensorData.put(StringDecodeKt.decode(new byte[]{}, 136), x);
                    sensorData.put(StringDecodeKt.decode(new byte[]{}, 18), y);
                    sensorData.put(NativeStringDecoder.decode(new byte[]{}, 107), z);
                    // Pushes the three axis values under this listener's own event name.
                    session.vf(NativeStringDecoder.decode(new byte[]{}, 25), sensorData);
                } catch (Throwable ignored) {

                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    /**
     * Derives device orientation from two sensors. The latest accelerometer and magnetic-field
     * samples stay in the arrays b.s and b.m between events, so an event of either type recomputes
     * using the newest stored pair.
     */
    private SensorEventListener uv_3 = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Copies b.s.length values into the existing array instead of replacing it, so
                // later calls keep reading the same shared array; the magnetic branch does the
                // same with b.m.
                System.arraycopy(sensorEvent.values, 0, b.s, 0, b.s.length);
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(sensorEvent.values, 0, b.m, 0, b.m.length);
            }

            float[] R = b.qv;
            float[] I = null;
            // getRotationMatrix fills R from the stored gravity and geomagnetic samples, and
            // getOrientation turns R into azimuth, pitch and roll, written into b.cy.
            SensorManager.getRotationMatrix(R, I, b.s, b.m);
            SensorManager.getOrientation(R, b.cy);
            float[] values = b.cy;
            // Unlike the other listeners, this one does its computation before checking the
            // session, so the shared arrays are updated even when the reading is then dropped.
            ei session = qv();
            if (session == null) {
                return;
            }
            // The three angles are in radians; for example, an azimuth of 1.5708 corresponds to
            // about 90 degrees.
            float azimuth = values[0];
            float pitch = values[1];
            float roll = values[2];
            try {
                JSONObject sensorData = new JSONObject();
                sensorData.put(StringDecodeKt.decode(new byte[]{}, 93), azimuth);
                sensorData.put(NativeStringDecoder.decode(new byte[]{}, 10), pitch);
                sensorData.put(StringDecodeKt.decode(new byte[]{}, 144), roll);
                // Pushes azimuth, pitch and roll under the orientation event name, with failures
                // swallowed.
                session.vf(StringDecodeKt.decode(new byte[]{}, 185), sensorData);
            } catch (Throwable ignored) {

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * Resolves the weak session reference. It returns null if the reference was never set or its
     * target has been collected, so callers null-check on every use instead of caching the result.
     */
    private ei qv() {
        if (s == null) {
            return null;
        }
        return s.get();
    }

    /**
     * Passes the Context and each of the four listeners to the two-argument b.vf, the same call
     * the individual handlers make, in the order accelerometer, gyroscope, linear acceleration,
     * orientation.
     */
    public void s() {
        b.vf(vf, qv);
        b.vf(vf, cy);
        b.vf(vf, x_3);
        b.vf(vf, uv_3);
    }

    /**
     * Returns the map's live key view, not a copy: it reflects every entry, and removing a name
     * through it also removes that handler from the table.
     */
    public Set<String> vf() {
        return m.keySet();
    }

    /**
     * Dispatches one call. An unknown name gets a new object with status -1, and a known name
     * returns whatever its handler returns. Any Throwable from the lookup or the handler is passed
     * to uv.vf and becomes a null result, so callers must handle both a -1 status and null.
     */
    public JSONObject vf(String name, JSONObject args) {
        try {
            vf handler = m.get(name);
            if (handler == null) {
                JSONObject data = new JSONObject();
                data.put(NativeStringDecoder.decode(new byte[]{}, 41), -1);
                return data;
            }
            // args reach the handler unchanged, including null, which is why the sensor handlers
            // test args before reading a delay.
            return handler.vf(args);
        } catch (Throwable e) {
            uv.vf(StringDecodeKt.decode(new byte[]{}, 2), NativeStringDecoder.decode(new byte[]{}, 76), e);
        }
        return null;
    }

    /**
     * Contract for every table entry: it receives the caller's args, which may be null, and
     * returns the reply object. It may throw any Throwable, which the dispatcher turns into a null
     * result.
     */
    public interface vf {
        public JSONObject vf(JSONObject args) throws Throwable;
    }
}
