/*
 * Listens for ad events and, for one decoded event type, takes three values from the event's data
 * map, passes them to handleEvent on a, and puts the result back into that same map under another
 * decoded key. Events of other types, and events with null or empty data, are ignored.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class d implements IOAdEventListener {
    public final c b;
    public final a a;

    public d(c dispatcher, a handler) {
        this.b = dispatcher;
        this.a = handler;
    }

    @Override
    public void run(IOAdEvent event) {
        if (event == null) {
            return;
        }
        String expectedType = NativeStringDecoder.decodeString(new byte[]{}, 17);
        String tkn = event.getType();
        if (!expectedType.equals(tkn)) {
            return;
        }
        Map<String, Object> eventData = event.getData();
        boolean empty = eventData == null || eventData.isEmpty();
        if (!empty) {
            byte[] key = new byte[] {};
            String eventType = StringDecodeKt.decodeString(key, 177);
            Object objVal = eventData.get(eventType);
            key = new byte[] {};
            eventType = NativeStringDecoder.decodeString(key, 89);
            Object valData = eventData.get(eventType);
            key = new byte[] {};
            eventType = NativeStringDecoder.decodeString(key, 37);
            Object argData = eventData.get(eventType);
            // The variable empty is reused as a type flag: handling goes on only when the first
            // two values are Strings, and a third value that is not an Object[] is passed as null
            // instead of failing the cast.
            if (objVal instanceof String) {
                empty = valData instanceof String;
                if (empty) {
                    empty = argData instanceof Object[];
                    if (!empty) {
                        argData = null;
                    }
                    String stringVal = (String)objVal;
                    String valStr = (String)valData;
                    Object res = this.a.handleEvent(stringVal, valStr, (Object[])argData);
                    key = new byte[] {};
                    eventType = StringDecodeKt.decodeString(key, 137);
                    // The result, null included, is put into the same map that getData returned.
                    eventData.put(eventType, res);
                }
            }
        }
    }
}
