/*
 * Passes share results to ShareWrapper.onShareResult for the share plugin set through
 * setSharePlugin, which also registers that plugin with PluginWrapper as the activity callback.
 */
package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.PluginWrapper;
import com.elravik.framework.ShareWrapper;

class ShareCallback implements ICocosRuntimeSharePluginCallback {
    ICocosRuntimeSharePlugin cocosRuntimeSharePlugin;
    final CocosRuntimePluginManager manager;

    ShareCallback(CocosRuntimePluginManager manager) {
        this.manager = manager;
        cocosRuntimeSharePlugin = null;
    }

    @Override
    public void onActionResult(int ret, String msg) {
        ShareWrapper.onShareResult(cocosRuntimeSharePlugin, ret, msg);
    }

    @Override
    public void setSharePlugin(ICocosRuntimeSharePlugin plugin) {
        // Results reported from here on carry this plugin, and a later call replaces it.
        cocosRuntimeSharePlugin = plugin;
        PluginWrapper.setActivityCallback(cocosRuntimeSharePlugin);
    }
}
