/*
 * Declares how the runtime's Analytics plug-in is handed in.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimeAnalyticsPluginCallback {
    void setAnalyticsPlugin(ICocosRuntimeAnalyticsPlugin plugin);
}
