/*
 * Holds the analytics plugin handed in by the runtime and registers it with PluginWrapper as the
 * activity callback; unlike the other plugin callbacks here, it forwards no result events.
 */
package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.PluginWrapper;

class AnalyticsCallback implements ICocosRuntimeAnalyticsPluginCallback {
    private ICocosRuntimeAnalyticsPlugin cocosRuntimeAnalyticsPlugin;
    final CocosRuntimePluginManager manager;

    AnalyticsCallback(CocosRuntimePluginManager manager) {
        this.manager = manager;
        cocosRuntimeAnalyticsPlugin = null;
    }

    @Override
    public void setAnalyticsPlugin(ICocosRuntimeAnalyticsPlugin plugin) {
        cocosRuntimeAnalyticsPlugin = plugin;
        PluginWrapper.setActivityCallback(cocosRuntimeAnalyticsPlugin);
    }
}
