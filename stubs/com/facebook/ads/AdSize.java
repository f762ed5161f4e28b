// Stand-in for Facebook Audience Network (not served here), an ad service: no ad ever fills.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
