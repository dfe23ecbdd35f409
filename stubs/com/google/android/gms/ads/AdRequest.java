/*
 * Stand-in for the ad service's AdRequest (com.google.android.gms.ads). The ad service is not
 * rebuilt here: a request carries nothing and no ad is ever served.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
