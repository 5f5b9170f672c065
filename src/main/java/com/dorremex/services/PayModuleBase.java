/*
 * A final subclass that adds no behaviour beyond running DefaultLaunchTarget's constructor.
 */
package com.dorremex.services;

import com.dratera.DefaultLaunchTarget;

import java.util.LinkedHashMap;

public final class PayModuleBase extends DefaultLaunchTarget {
    public PayModuleBase() {
        super();
        new LinkedHashMap<>();
    }
}
