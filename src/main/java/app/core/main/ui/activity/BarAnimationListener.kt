package app.core.main.ui.activity

import android.view.animation.Animation

/**
 * The scan line's animation needs no reaction to its events.
 */
class BarAnimationListener : Animation.AnimationListener {
    /**
     * All three callbacks are empty, so attaching this changes nothing about the animation.
     */
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
