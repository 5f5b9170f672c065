/*
 * Rounds the corners of a Glide-loaded bitmap, with a separate radius for each corner. The
 * constructor converts the four dp radii to whole pixels for the current display density.
 * transform then paints the source through a BitmapShader into a pooled bitmap of the same size,
 * clipped to a rounded-rect path. Glide uses equals and hashCode to match transforms, and feeds
 * the fixed key bytes into the disk-cache digest.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.codec.strings.decodeString
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransform(
    context: Context, topLeft: Float = 0f, bottomLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f
) : BitmapTransformation() {

    /**
     * Built from the dp arguments as passed, in the order topLeft, topRight, bottomLeft,
     * bottomRight.
     */
    private val cacheKey = decodeString(byteArrayOf(), 196) + topLeft + topRight + bottomLeft + bottomRight
    private val keyBytes: ByteArray
    private val topLeft: Float
    private val topRight: Float
    private val bottomLeft: Float
    private val bottomRight: Float

    /**
     * The key bytes are encoded once here, so updateDiskCacheKey reuses them on every cache
     * lookup.
     */
    init {
        this.topLeft = dpToPx(context, topLeft).toFloat()
        this.topRight = dpToPx(context, topRight).toFloat()
        this.bottomLeft = dpToPx(context, bottomLeft).toFloat()
        this.bottomRight = dpToPx(context, bottomRight).toFloat()
        this.keyBytes = cacheKey.toByteArray(Key.CHARSET)
    }

    /**
     * Compares the pixel radii, so equal dp values give equal transforms only at the same density.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RoundedCornersTransform) {
            return (this.topLeft == other.topLeft && this.topRight == other.topRight && this.bottomLeft == other.bottomLeft
                    && this.bottomRight == other.bottomRight)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return (cacheKey.hashCode() +
                topLeft.hashCode() +
                topRight.hashCode() +
                bottomLeft.hashCode() +
                bottomRight.hashCode())
    }


    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel for positive input; for
     * example, 8dp at density 2.75 gives 22.5, then 22.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density: Float = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width: Int = toTransform.width
        val height: Int = toTransform.height
        // Sized from the source and not from outWidth/outHeight, so the output keeps the source
        // dimensions.
        val bitmap: Bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        // Needed so the transparent corners outside the path stay transparent.
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        // 绘制圆角矩形的图片
        paint.isAntiAlias = true
        // Because the rect matches the bitmap, each source pixel lands at its own coordinate
        // inside the path.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Radii as x/y pairs: top-left, top-right, bottom-right, bottom-left
        canvas.drawPath(Path().apply { addRoundRect(rectF, floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft), Path.Direction.CW) }, paint)

        return bitmap
    }


    /**
     * Every instance with the same dp radii writes identical bytes.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }
}
