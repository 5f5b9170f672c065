// Stand-in for the Pangle SDK's own missing internals: the key-value provider interface of its
// ATS (anti-tracking settings) store, that ats/provider's reflective and shell providers implement
// (written from those implementations).
package com.bytedance.sdk.component.ats;

public interface ATSProvider {
    long getLong(String atsId);

    boolean getBoolean(String atsId);

    int getInt(String atsId);

    String getString(String atsId);

    void put(String atsId, String value);
}
