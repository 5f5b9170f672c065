/*
 * Holds five boolean flags and three long values as a mutable object and converts it to and from a
 * JSONObject. Setters chain by returning the same instance, except setForeground. StateSource
 * pairs a supplier of such a state with a separate enabled switch.
 */
package com.bytedance.sdk.openadsdk.core.multipro.state;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class MultiProcessState {

    /**
     * All fields are public and default to false or 0 until set or read from JSON.
     */
    public boolean ready;

    public boolean running;

    public boolean debug;

    public boolean visible;

    public boolean foreground;

    public long startTime;

    public long interval;

    public long endTime;

    public MultiProcessState setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public MultiProcessState setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public MultiProcessState setRunning(boolean running) {
        this.running = running;
        return this;
    }

    public MultiProcessState setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Unlike the other setters it returns void, so a chain must end with this call.
     */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public MultiProcessState setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public MultiProcessState setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public MultiProcessState setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * Each of the eight fields is written under its own decoded key. If put throws, writing stops
     * and the object is returned holding whichever keys were already added.
     */
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put(StringDecodeKt.decodeString(new byte[]{}, 23), ready);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 233), running);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 54), debug);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 112), startTime);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 193), interval);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 82), endTime);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 160), visible);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 183), foreground);
        } catch (Exception e) {
        }

        return json;
    }

    /**
     * Null input gives null. Otherwise every field is read with optBoolean or optLong, so a
     * missing or unconvertible key leaves false or 0 instead of failing.
     */
    public static MultiProcessState fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final MultiProcessState state = new MultiProcessState();
        state.setReady(jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 68)));
        state.setRunning(jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 210)));
        state.setDebug(jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 135)));
        state.setStartTime(jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 196)));
        state.setInterval(jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 4)));
        state.setEndTime(jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 88)));
        state.setVisible(jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 6)));
        // Called on its own statement, last, because setForeground does not return the state.
        state.setForeground(jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 62)));
        return state;
    }

    /**
     * Lets a component hand out its current state and report separately whether it is enabled.
     */
    public interface StateSource {

        MultiProcessState getConfig();

        boolean isEnabled();
    }
}
