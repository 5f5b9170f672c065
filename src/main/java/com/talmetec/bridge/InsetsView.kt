package com.talmetec.bridge

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.codec.strings.core.impl.decodeString

class InsetsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    @JvmField
    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (systemInsets.top > 0) {
            // 已获取插值
            return insets
        }
        systemInsets[insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight] =
            insets.systemWindowInsetBottom
        if (systemInsets.top != this.measuredHeight) {
            requestLayout()
        }
        return insets
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height: Int
        val width: Int
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> widthSize
            else -> widthSize
        }
        height = when (heightMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> systemInsets.top
            MeasureSpec.UNSPECIFIED -> systemInsets.top
            else -> systemInsets.top
        }
        setMeasuredDimension(width, height)
    }

    companion object {
        private val TAG = decodeString(byteArrayOf(), 162)
    }
}
