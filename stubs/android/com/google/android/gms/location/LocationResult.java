/*
 * Stand-in for Play services location (play-services-location), which needs the Google Play
 * services app that Robolectric does not have. It hands on to the device's own LocationManager
 * (Robolectric's shadow in tests), so it reports the fixes that the test or the start sets.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** The newest fix, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
