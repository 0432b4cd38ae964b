package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide 圆角变换：radius 圆角半径(px)，margin 四周留白(px) */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val rounded = TransformationUtils.roundedCorners(pool, toTransform, radius)
        if (margin <= 0) return rounded
        val result = pool.get(rounded.width + margin * 2, rounded.height + margin * 2, Bitmap.Config.ARGB_8888)
        result.eraseColor(Color.TRANSPARENT)
        Canvas(result).drawBitmap(rounded, margin.toFloat(), margin.toFloat(), null)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius-$margin".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin

    override fun hashCode() = ID.hashCode() + radius * 1000 + margin

    private companion object {
        const val ID = "app.util.RoundedCornersTransformation"
    }
}
