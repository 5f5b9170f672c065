// Stand-in for com.bytedance.sdk.component.fc.s.s, the Pangle SDK's injection marker for a class whose fields
// its component framework fills (outside the carried sources); written from its user, the reward end card
// controller core.v.vf.s.v. Nothing reads it here.
package com.bytedance.sdk.component.fc.s;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface s {
}
