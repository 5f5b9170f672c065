package com.dorremex.services

import app.ui.base3.AppContextHolder
import com.umeng.analytics.MobclickAgent

/** Umeng event reports of the crash client: each crash log made is counted as an event named after its type. */
object UmengEventTracker {

    @JvmStatic
    fun reportLog(type: String) {
        MobclickAgent.onEvent(AppContextHolder.getContext(), type)
    }
}
