package com.google.android.gms.ads;

/** Stand-in for the ads SDK (play-services-ads isn't served): a request that asks for nothing. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
