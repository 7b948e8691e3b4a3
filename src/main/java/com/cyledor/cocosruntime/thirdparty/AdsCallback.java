/*
 * Relays ad events from the runtime plugin layer to AdsWrapper. Each result and each points award
 * is tagged with the ads plugin most recently handed in through setAdsPlugin, which also registers
 * it with PluginWrapper.
 */
package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.AdsWrapper;
import com.elravik.framework.PluginWrapper;

class AdsCallback implements ICocosRuntimeAdsPluginCallback {
    private ICocosRuntimeAdsPlugin cocosRuntimeAdsPlugin;
    final CocosRuntimePluginManager manager;

    AdsCallback(CocosRuntimePluginManager manager) {
        this.manager = manager;
        cocosRuntimeAdsPlugin = null;
    }

    @Override
    public void onActionResult(int ret, String msg) {
        // Until setAdsPlugin runs, the stored plugin is null and is passed on as is.
        AdsWrapper.onAdsResult(cocosRuntimeAdsPlugin, ret, msg);
    }

    @Override
    public void onPlayerGetPoints(int points) {
        AdsWrapper.onPlayerGetPoints(cocosRuntimeAdsPlugin, points);
    }

    @Override
    public void setAdsPlugin(ICocosRuntimeAdsPlugin plugin) {
        cocosRuntimeAdsPlugin = plugin;
        PluginWrapper.setActivityCallback(cocosRuntimeAdsPlugin);
    }
}
