/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's listener of a widget's window state. */
package com.bytedance.adsdk.ugeno.animation;

public interface ViewStateHolder {
    void onAttach();

    void onDetach();

    void onWindowFocusChanged(boolean hasFocus);
}
