/*
 * Zooms an image with a pinch, scaling the whole view. Each scale step multiplies the stored
 * factor by the gesture's factor and clamps the result between 1 and 4.
 */
package com.galvavan.pakuattendance.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms with a pinch, between its own size and four times that.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var scale = 1f
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // If the scale is 3 and the gesture's factor is 1.5, the product is 4.5, which is
            // clamped to 4.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Every touch is claimed, so the view keeps getting the rest of the gesture.
        return true
    }
}
