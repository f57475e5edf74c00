/*
 * Builds camera size selectors that favour a given aspect ratio, and holds a date string formatted
 * once.
 */
package app.cache

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors

object ImageSizeSelector{
    /**
     * Computed once when the object is first used, so it keeps that day's date for the rest of the
     * process.
     */
    @SuppressLint("SimpleDateFormat")
    val DATE_FORMAT: String = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(System.currentTimeMillis())

    /**
     * For example, createSelector(4, 3, 1080) first looks for exact 4:3 sizes no taller than 1080.
     */
    fun createSelector(ratioX: Int, ratioY: Int, maxHeight: Int): SizeSelector {
        val vertMax = SizeSelectors.maxHeight(maxHeight)
        val original = SizeSelectors.aspectRatio(AspectRatio.of(ratioX, ratioY), 0.0F)
        val small = SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0.5F)
        // The ratio within the max height first, then the ratio alone, then a size close to square
        return SizeSelectors.or(SizeSelectors.and(original, vertMax), original, small)
    }
}
