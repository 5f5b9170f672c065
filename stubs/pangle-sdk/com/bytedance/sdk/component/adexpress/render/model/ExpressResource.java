// Stand-in for com.bytedance.sdk.component.adexpress.render.model.ExpressResource, a part of the Pangle SDK's template renderer that this tree lacks: a template resource that the settings cache by name (its callers only hold it).
package com.bytedance.sdk.component.adexpress.render.model;

public class ExpressResource {
}
