/*
 * Declares how the runtime's Social plug-in is set and its results reported.
 */
package com.cyledor.cocosruntime.thirdparty;

public interface ICocosRuntimeSocialPluginCallback {
    void onActionResult(int ret, String msg);

    void setSocialPlugin(ICocosRuntimeSocialPlugin plugin);
}
