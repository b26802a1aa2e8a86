// Stand-in for the ad SDK's AdRequest (the ad service is not rebuilt here): only its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * This stub's Builder has only build, and build gives an empty request; the library's
         * Builder also offers setters such as addKeyword.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
