/*
 * Declares how the runtime's IAP plug-in is set and its results reported.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimeIAPPluginCallback {
    void onActionResult(int ret, String msg);

    void setIAPPlugin(ICocosRuntimeIAPPlugin plugin);
}
