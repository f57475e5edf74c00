/*
 * Forwards each frame of a value animation to an ExpandableLayout by casting the animated value to
 * Float and passing it to setExpansion.
 */
package app.expandable;

import android.animation.ValueAnimator;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpansionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExpandableLayout layout;

    public ExpansionAnimatorListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast throws ClassCastException if the animator produces anything other than Float
        // values.
        layout.setExpansion((Float) animation.getAnimatedValue());
    }
}
