/*
 * Stand-in for the ad service's entry point (com.google.android.gms.ads). The ad service is not
 * rebuilt here: initializing it does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
