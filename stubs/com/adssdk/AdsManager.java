// Stand-in for the ad SDK (no ad network here): keeps the native ad callbacks and tells them when
// cacheNativeAd() caches an ad, which only a test or a try calls.
package com.adssdk;

import com.adssdk.nativead.NativeAdManager;
import com.adssdk.util.AdsCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdsManager {

    private static final AdsManager instance = new AdsManager();
    private final Map<String, AdsCallBack> nativeAdsCallbacks = new LinkedHashMap<>();

    public static AdsManager getInstance() {
        return instance;
    }

    public void addNativeAdsCallback(String tag, AdsCallBack callBack) {
        nativeAdsCallbacks.put(tag, callBack);
    }

    public void removeNativeAdsCallback(String tag) {
        nativeAdsCallbacks.remove(tag);
    }

    public void cacheNativeAd() {
        NativeAdManager.getInstance().setNativeAdCache(true);
        // A copy, since callbacks remove themselves when told
        for (AdsCallBack callBack : new ArrayList<>(nativeAdsCallbacks.values())) {
            callBack.onNativeAdsCache();
        }
    }
}
