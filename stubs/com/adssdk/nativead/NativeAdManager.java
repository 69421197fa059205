// Stand-in for the ad SDK (no ad network here): whether a native ad is cached. Nothing is cached
// until AdsManager.cacheNativeAd() is called, which only a test or a try does.
package com.adssdk.nativead;

public class NativeAdManager {

    private static final NativeAdManager instance = new NativeAdManager();
    private boolean nativeAdCache;

    public static NativeAdManager getInstance() {
        return instance;
    }

    public boolean isNativeAdCache() {
        return nativeAdCache;
    }

    public void setNativeAdCache(boolean nativeAdCache) {
        this.nativeAdCache = nativeAdCache;
    }
}
