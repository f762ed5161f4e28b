// Stand-in for Facebook Audience Network (not served here), an ad service: no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        config.listener.onError(this, AdError.NO_FILL);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
