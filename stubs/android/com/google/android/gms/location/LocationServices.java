/*
 * Stand-in for Play services location (play-services-location), which needs the Google Play
 * services app that Robolectric does not have. It hands on to the device's own LocationManager
 * (Robolectric's shadow in tests), so it reports the fixes that the test or the start sets.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
