// Stand-in for Facebook Audience Network (not served here), an ad service: no ad ever fills.
package com.facebook.ads;

public interface Ad {
    // The load settings of an ad: the listener that hears that no ad filled.
    class LoadConfig {
        AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
