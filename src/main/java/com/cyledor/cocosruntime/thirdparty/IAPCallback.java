/*
 * Forwards purchase results to IAPWrapper.onPayResult on behalf of the IAP plugin set through
 * setIAPPlugin, which also registers that plugin with PluginWrapper as the activity callback.
 */
package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.IAPWrapper;
import com.elravik.framework.PluginWrapper;

class IAPCallback implements ICocosRuntimeIAPPluginCallback {
    private ICocosRuntimeIAPPlugin cocosRuntimeIAPPlugin;
    final CocosRuntimePluginManager manager;

    IAPCallback(CocosRuntimePluginManager manager) {
        this.manager = manager;
        cocosRuntimeIAPPlugin = null;
    }

    @Override
    public void onActionResult(int ret, String msg) {
        // Before setIAPPlugin is called, null is passed as the plugin.
        IAPWrapper.onPayResult(cocosRuntimeIAPPlugin, ret, msg);
    }

    @Override
    public void setIAPPlugin(ICocosRuntimeIAPPlugin plugin) {
        cocosRuntimeIAPPlugin = plugin;
        PluginWrapper.setActivityCallback(cocosRuntimeIAPPlugin);
    }
}
