package app.cache

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale
import p.e.a.c.x.u_2

object ImageSizeSelector{
    /**
     * Formatted once when the object is first used, so it keeps that day's date for the life of
     * the process.
     */
    @SuppressLint("SimpleDateFormat")
    val DATE_FORMAT: String = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(System.currentTimeMillis())

    /**
     * Returns a selector that tries the ratio within the height cap first, then the bare ratio,
     * then a near-square fallback.
     */
    fun createSelector(ratioX: Int, ratioY: Int, maxHeight: Int): p.h.a.x.c {
        val vertMax = u_2.d(maxHeight)
        val original = u_2.a(p.h.a.x.a.a(ratioX, ratioY), 0.0F)
        val small = u_2.a(p.h.a.x.a.a(1, 1), 0.5F)
        // The ratio within the max height first, then the ratio alone, then a size close to square
        return u_2.b(u_2.a(arrayOf(original, vertMax)), original, small)
    }
}
