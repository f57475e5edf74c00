/*
 * Stand-in for the CameraView library (com.otaliastudios:cameraview), whose engine never binds a
 * preview under Robolectric, so it never takes a picture there. This one is the device: it shows
 * no preview, and a picture taken is a JPEG of the size its selector picks from the sensor's
 * sizes, written through the same calls.
 */
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectors {
    private interface Filter {
        boolean accepts(Size size);
    }

    private static SizeSelector withFilter(Filter filter) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (Size size : source) if (filter.accepts(size)) sizes.add(size);
            return sizes;
        };
    }

    public static SizeSelector maxHeight(int height) {
        return withFilter(size -> size.getHeight() <= height);
    }

    /** Sizes whose ratio is within delta of the given one. */
    public static SizeSelector aspectRatio(AspectRatio ratio, float delta) {
        return withFilter(size -> Math.abs((float) size.getWidth() / size.getHeight() - ratio.toFloat()) <= delta);
    }

    /** Sizes that every selector keeps, applied in turn. */
    public static SizeSelector and(SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = source;
            for (SizeSelector selector : selectors) sizes = selector.select(sizes);
            return sizes;
        };
    }

    /** The first selector's sizes that are not empty. */
    public static SizeSelector or(SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (SizeSelector selector : selectors) {
                sizes = selector.select(source);
                if (!sizes.isEmpty()) break;
            }
            return sizes;
        };
    }
}
