/*
 * Declares how the runtime's User plug-in is set and its results reported.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimeUserPluginCallback {
    void onActionResult(int ret, String msg);

    void setUserPlugin(ICocosRuntimeUserPlugin plugin);
}
