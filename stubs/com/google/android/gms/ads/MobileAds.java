package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK (play-services-ads isn't served): no network, no ad. */
public class MobileAds {
    /**
     * The SDK initializes with this application code; here it is ignored.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
