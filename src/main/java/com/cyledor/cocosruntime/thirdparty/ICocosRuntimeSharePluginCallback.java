/*
 * Declares how the runtime's Share plug-in is set and its results reported.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimeSharePluginCallback {
    void onActionResult(int ret, String msg);

    void setSharePlugin(ICocosRuntimeSharePlugin plugin);
}
