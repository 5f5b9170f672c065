/* Stands for a part of the Pangle SDK's dynamic template renderer under its obfuscated name, as the carried animation/vf classes call it; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

/** Something a template view runs and stops (s() stops it). */
public interface cy {
    void s();
}
