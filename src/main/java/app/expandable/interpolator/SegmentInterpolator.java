/*
 * Maps animation progress through a table of equally spaced sample values and interpolates
 * linearly between neighbouring values; subclasses supply the table.
 */
package app.expandable.interpolator;

import android.view.animation.Interpolator;

public abstract class SegmentInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public SegmentInterpolator(float[] values) {
        this.values = values;
        // A table of n values makes n-1 segments, each step = 1/(n-1) wide; for example, 5 values
        // give a step of 0.25.
        float segmentCount = values.length - 1;
        step = 1f / segmentCount;
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or past either end return exactly 0 or 1 without reading the table.
        if (input >= 1) {
            return 1;
        } else if (input <= 0) {
            return 0;
        }

        // Picks the segment holding input, capped at length-2 so the +1 lookup stays in range;
        // with 5 values and input 0.6, (int)(4*0.6)=2.
        int intervalStartIndex = Math.min((int) ((values.length - 1) * input), values.length - 2);

        float intervalValue = input - step * intervalStartIndex;
        // Progress within that segment runs from 0 to 1; for input 0.6 and step 0.25,
        // (0.6-0.5)/0.25 = 0.4.
        float intervalProgress = intervalValue / step;
        // linear interpolation between the two neighbouring table values
        return (values[intervalStartIndex + 1] - values[intervalStartIndex]) * intervalProgress
                + values[intervalStartIndex];
    }
}
