// Stands for the Pangle SDK's JS-bridge object serializer (missing from the tree): what the host
// hands to RequestBuilder.setConverter; written from JsonConverter.
package com.bytedance.sdk.component.dispatch;

import java.lang.reflect.Type;

public interface ObjectSerializer {
    <T> T deserialize(String json, Type type);

    <T> String serialize(T value);
}
