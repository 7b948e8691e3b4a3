/*
 * Declares how the runtime's Push plug-in is set and its results reported.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimePushPluginCallback {
    void onActionResult(int ret, String msg);

    void setPushPlugin(ICocosRuntimePushPlugin plugin);
}
