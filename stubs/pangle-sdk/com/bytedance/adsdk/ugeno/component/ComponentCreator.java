/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. Makes one kind of component. */
package com.bytedance.adsdk.ugeno.component;

import android.content.Context;

import com.bytedance.adsdk.ugeno.cy.touch.BaseComponent;

public interface ComponentCreator {
    BaseComponent create(Context context);
}
