// Stand-in for the ad SDK (no ad network here): the callback the SDK calls once a native ad is cached.
package com.adssdk.util;

public interface AdsCallBack {
    void onNativeAdsCache();
}
