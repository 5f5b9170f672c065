// Stand-in for com.bytedance.sdk.component.props.PropertyReader, a part of the Pangle SDK that this tree lacks; written from its callers: the service (found through AutoService) that reads a system property.
package com.bytedance.sdk.component.props;

public interface PropertyReader {
    String get(String name);
}
