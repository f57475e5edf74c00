/*
 * Stand-in for net.cachapa.expandablelayout.ExpandableLayout, which no registry serves: a
 * FrameLayout that shows a fraction of its children's height, animated between collapsed and
 * expanded. Its attributes come from app.expandable.ExpandableLayoutAttrs and its animation steps
 * through app.expandable.ExpansionAnimatorListener.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.expandable.ExpandableLayoutAttrs;
import app.expandable.ExpansionAnimatorListener;
import app.expandable.interpolator.SegmentInterpolator;

public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private int duration = 300;
    private float parallax;
    private float expansion;
    private int orientation = LinearLayout.VERTICAL;
    private int state;
    /**
     * The default easing here is a smoothstep curve, x*x*(3-2x), sampled at eleven points and
     * given to SegmentInterpolator, unlike the library, whose default interpolator is
     * FastOutSlowInInterpolator.
     */
    private Interpolator interpolator = new SegmentInterpolator(smoothStep(11)) { };
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ExpandableLayoutAttrs.ExpandableLayout);
            duration = a.getInt(ExpandableLayoutAttrs.ExpandableLayout_el_duration, duration);
            expansion = a.getBoolean(ExpandableLayoutAttrs.ExpandableLayout_el_expanded, false) ? 1 : 0;
            orientation = a.getInt(ExpandableLayoutAttrs.ExpandableLayout_android_orientation, orientation);
            parallax = a.getFloat(ExpandableLayoutAttrs.ExpandableLayout_el_parallax, 1);
            a.recycle();
            state = expansion == 0 ? COLLAPSED : EXPANDED;
            setParallax(parallax);
        }
    }

    private static float[] smoothStep(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            float x = i / (float) (count - 1);
            values[i] = x * x * (3 - 2 * x);
        }
        return values;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = orientation == LinearLayout.HORIZONTAL ? width : height;
        setVisibility(expansion == 0 && size == 0 ? GONE : VISIBLE);
        int expandDelta = size - Math.round(size * expansion);
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(width - expandDelta, height);
        } else {
            setMeasuredDimension(width, height - expandDelta);
        }
        float childOffset = -expandDelta * parallax;
        for (int i = 0; i < getChildCount(); i++) {
            if (orientation == LinearLayout.HORIZONTAL) {
                getChildAt(i).setTranslationX(childOffset);
            } else {
                getChildAt(i).setTranslationY(childOffset);
            }
        }
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) return;
        int target = expand ? 1 : 0;
        if (animate) {
            if (animator != null) animator.cancel();
            animator = ValueAnimator.ofFloat(expansion, target);
            animator.setInterpolator(interpolator);
            animator.setDuration(duration);
            animator.addUpdateListener(new ExpansionAnimatorListener(this));
            state = expand ? EXPANDING : COLLAPSING;
            animator.start();
        } else {
            setExpansion(target);
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setParallax(float parallax) {
        this.parallax = Math.min(1, Math.max(0, parallax));
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void setExpansion(float expansion) {
        if (this.expansion == expansion) return;
        float delta = expansion - this.expansion;
        if (expansion == 0) {
            state = COLLAPSED;
        } else if (expansion == 1) {
            state = EXPANDED;
        } else if (delta < 0) {
            state = COLLAPSING;
        } else {
            state = EXPANDING;
        }
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        this.expansion = expansion;
        requestLayout();
        if (listener != null) listener.onExpansionUpdate(expansion, state);
    }
}
