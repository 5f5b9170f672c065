package com.custom.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The decorative header area of the app's button layouts (a plain container). */
class CustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
