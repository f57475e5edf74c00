/*
 * Stand-in for Play services location (play-services-location), which needs the Google Play
 * services app that Robolectric does not have. It hands on to the device's own LocationManager
 * (Robolectric's shadow in tests), so it reports the fixes that the test or the start sets.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;
    private int priority = 102;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Negative intervals pass here; the real class throws.
     */
    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
