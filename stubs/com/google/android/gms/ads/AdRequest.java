/*
 * Stand-in for AdMob's AdRequest, which Maven Central does not serve. Holds nothing: the stand-in
 * ads serve no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
