package com.widget.octonary.icon

import app.binding.main.item.ActivityPendingIntentProvider
import com.qhx.ssewm.R

/** The icon widget that the launch fallback pins. */
class OctonaryIconProvider : ActivityPendingIntentProvider() {
    override fun getImageResId(): Int = R.drawable.s1_octonary_icon
}
