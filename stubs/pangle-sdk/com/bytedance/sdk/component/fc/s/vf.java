// Stand-in for com.bytedance.sdk.component.fc.s.vf, the Pangle SDK's injection marker for a field filled by
// name from the component's parameters (outside the carried sources); written from its user, the reward end
// card controller core.v.vf.s.v. Nothing fills the fields here.
package com.bytedance.sdk.component.fc.s;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface vf {
    String vf();
}
