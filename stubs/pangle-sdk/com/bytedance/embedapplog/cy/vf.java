/* Stands for a record of the Pangle SDK's embedded app-log (com.bytedance.embedapplog.cy.vf, obfuscated, not in this tree): one ID value with its flag and the app version it was taken under; written from its callers (DeviceIdManager). */
package com.bytedance.embedapplog.cy;

public class vf {
    /** The value. */
    public final String vf;
    /** Taken under this app version. */
    public final long m;
    /** The flag. */
    public final boolean s;

    public vf(String value, boolean flag, long version) {
        this.vf = value;
        this.s = flag;
        this.m = version;
    }
}
