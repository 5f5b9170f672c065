package com.dratera;

/**
 * The base of the pay module's generated launch table ({@code com.dorremex.services.PayModuleBase}).
 * Its one subclass calls only its no-argument constructor.
 */
public class DefaultLaunchTarget {
    public DefaultLaunchTarget() {
    }
}
