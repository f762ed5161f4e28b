// Stand-in for Facebook Audience Network (not served here), an ad service: no ad ever fills.
// The banner is an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        config.listener.onError(this, AdError.NO_FILL);
    }

    public void destroy() {
    }
}
