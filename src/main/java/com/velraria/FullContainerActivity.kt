/*
 * A router-registered ContainerActivity whose only change is making the window immersive in its
 * onPreCreate hook.
 */
package com.velraria

import android.os.Bundle
import app.crashreport.fragment.StatusBarHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmetec.ContainerActivity

@Route(path = "/open/activity/container_full")
class FullContainerActivity : ContainerActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setImmersive(window)
    }
}
