/*
 * Declares how the runtime's Ads plug-in is set, and how its results and earned points are
 * reported.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimeAdsPluginCallback {
    void onActionResult(int ret, String msg);

    void onPlayerGetPoints(int points);

    void setAdsPlugin(ICocosRuntimeAdsPlugin plugin);
}
