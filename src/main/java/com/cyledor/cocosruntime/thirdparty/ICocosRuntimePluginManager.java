/*
 * Declares what a runtime looks up: the plug-in list as a string, and a getter for each plug-in
 * kind's callback, through which that kind's plug-in is set and its results are reported.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimePluginManager {
    ICocosRuntimeAdsPluginCallback getAdsPluginCallback();

    ICocosRuntimeAnalyticsPluginCallback getAnalyticsPluginCallback();

    ICocosRuntimeIAPPluginCallback getIAPPluginCallback();

    String getPluginList();

    ICocosRuntimePushPluginCallback getPushPluginCallback();

    ICocosRuntimeSharePluginCallback getSharePluginCallback();

    ICocosRuntimeSocialPluginCallback getSocialPluginCallback();

    ICocosRuntimeUserPluginCallback getUserPluginCallback();
}
